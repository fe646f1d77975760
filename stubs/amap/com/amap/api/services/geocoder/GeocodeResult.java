/* Stand-in for the AMap search SDK's GeocodeResult (stubs/amap): the app only names the type; forward geocoding is not offered. */
package com.amap.api.services.geocoder;

public final class GeocodeResult {

    private GeocodeResult() {
    }
}

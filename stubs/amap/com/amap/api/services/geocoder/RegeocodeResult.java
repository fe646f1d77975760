/* Stand-in for the AMap search SDK's RegeocodeResult (stubs/amap): the answer to a reverse-geocode query. */
package com.amap.api.services.geocoder;

public final class RegeocodeResult {

    private final RegeocodeAddress mAddress;

    RegeocodeResult(RegeocodeAddress address) {
        mAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return mAddress;
    }
}

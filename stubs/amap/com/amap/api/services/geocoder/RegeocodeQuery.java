/* Stand-in for the AMap search SDK's RegeocodeQuery (stubs/amap): a point to turn into an address, and the radius for nearby places. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint mPoint;
    private final float mRadius;

    /**
     * @param radius     metres around the point in which places are listed
     * @param latLonType coordinate system of the point (GeocodeSearch.AMAP); the point is used
     *                   as given
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
        mRadius = radius;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }

    public float getRadius() {
        return mRadius;
    }
}

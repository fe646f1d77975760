/* Stand-in for the AMap SDK's MarkerOptions (stubs/amap): icon, position and anchor of a marker to add. */
package com.amap.api.maps.model;

public final class MarkerOptions {

    private BitmapDescriptor mIcon;
    private LatLng mPosition;
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }
}

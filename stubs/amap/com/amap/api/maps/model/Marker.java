/* Stand-in for the AMap SDK's Marker (stubs/amap): a marker kept in its map's list; nothing is drawn. */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Marker {

    private final AMap mMap;
    private final List<Marker> mOwner;
    private final MarkerOptions mOptions;
    private final LatLng mPosition;
    private Point mPixels;
    private float mZIndex;

    /**
     * Made by AMap.addMarker, which passes its own marker list; destroy removes the marker from it.
     */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        mMap = map;
        mOwner = owner;
        mOptions = options;
        mPosition = options.getPosition();
    }

    public void destroy() {
        mOwner.remove(this);
    }

    /**
     * Fixes the marker to a screen point; from then on its position is whatever lies under that
     * point as the camera moves.
     */
    public void setPositionByPixels(int x, int y) {
        mPixels = new Point(x, y);
    }

    public LatLng getPosition() {
        if (mPixels != null) {
            return mMap.getProjection().fromScreenLocation(mPixels);
        }
        return mPosition;
    }

    /** The options the marker was added with (its icon and anchor). */
    public MarkerOptions getOptions() {
        return mOptions;
    }

    public void setZIndex(float zIndex) {
        // Only stored: markers are drawn in the order added, unlike the SDK, which stacks them by
        // z-index.
        mZIndex = zIndex;
    }

    public float getZIndex() {
        return mZIndex;
    }
}

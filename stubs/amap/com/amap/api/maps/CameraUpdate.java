/* Stand-in for the AMap SDK's CameraUpdate (stubs/amap): a change to apply to the map camera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    /** New centre, or null to keep the current one. */
    private final LatLng mTarget;
    /** New zoom, or NaN to keep the current one. */
    private final float mZoom;
    /** Zoom change added to the current (or new) zoom. */
    private final float mZoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition current) {
        LatLng target = mTarget != null ? mTarget : current.target;
        float zoom = (Float.isNaN(mZoom) ? current.zoom : mZoom) + mZoomBy;
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}

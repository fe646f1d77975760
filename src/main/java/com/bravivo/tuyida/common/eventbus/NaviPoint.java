/*
 * Immutable pair of navigation start and end points, carried as an event.
 */
package com.bravivo.tuyida.common.eventbus;

import com.amap.api.navi.model.NaviLatLng;

public class NaviPoint {

    private NaviLatLng start;
    private NaviLatLng end;

    public NaviPoint(NaviLatLng start, NaviLatLng end){
        this.start = start;
        this.end = end;
    }

    public NaviLatLng getStart() {
        return start;
    }

    public NaviLatLng getEnd() {
        return end;
    }
}

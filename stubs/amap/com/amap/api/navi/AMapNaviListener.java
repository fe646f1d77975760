/* Stand-in for the AMap navigation SDK's AMapNaviListener (stubs/amap): what the navigator reports. */
package com.amap.api.navi;

public interface AMapNaviListener {

    void onCalculateRouteSuccess(int[] routeIds);

    void onStartNavi(int naviType);
}

/* Stand-in for the AMap navigation SDK's NaviType (stubs/amap): how a navigation is driven. */
package com.amap.api.navi.enums;

public class NaviType {

    /** Follows the device's real position. */
    public static final int GPS = 1;

    private NaviType() {
    }
}

/* Stand-in for the AMap SDK's BitmapDescriptorFactory (stubs/amap): decodes marker icons from the app's resources. */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private static Context sContext;

    private BitmapDescriptorFactory() {
    }

    /**
     * Called by the map view when it is created; icons are decoded through this context, so
     * fromResource works once a map exists, as with the SDK.
     */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * A missing resource id throws Resources.NotFoundException.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(sContext.getResources(), resId));
    }
}

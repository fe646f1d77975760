/* Stand-in for the AMap SDK's AMapLocation (stubs/amap): a position fix as a plain Location. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * 0 means the fix succeeded.
     */
    public int getErrorCode() {
        // Always 0 here, unlike the SDK, which gives a non-zero code when a fix fails.
        return 0;
    }
}

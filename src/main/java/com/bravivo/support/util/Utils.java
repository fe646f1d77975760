package com.bravivo.support.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers of this package that take no Context
 * (ToastUtils, NetworkUtils, SPUtils). The application calls init(this) in onCreate.
 */
public class Utils {

    private static Context sContext;

    public static void init(Application application) {
        // The application context is kept, so no Activity is held by this static field.
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        // Fails at the first use instead of with a null context later.
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sContext;
    }
}

/*
 * Reads and writes boolean flags in the application's private preferences file spUtils; each
 * getInstance call wraps it in a new instance, so all state lives in the file.
 */
package com.bravivo.support.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类 (file "spUtils" of the application)
 */
public class SPUtils {

    private final SharedPreferences mSp;

    private SPUtils(SharedPreferences sp) {
        mSp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public void put(String key, boolean value) {
        // apply returns at once and writes in the background, while reads right after already see
        // the new value.
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }
}

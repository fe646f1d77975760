/*
 * Shows or hides the soft keyboard through the InputMethodManager, aiming at the focused view or,
 * when nothing has focus, at the window's decor view.
 */
package com.bravivo.support.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyBoardUtils {

    /**
     * Shows the soft keyboard for the view that has focus (the decor view when none has).
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focusedView(activity), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs only a window token, and the decor view fallback supplies one too.
            imm.hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
        }
    }

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        return view != null ? view : activity.getWindow().getDecorView();
    }
}

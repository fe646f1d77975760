/*
 * show checks the calling looper and either shows at once or posts to the main-looper Handler, so
 * showNow and the shared sToast field are only touched on the main thread.
 */
package com.bravivo.support.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the main thread with the application context; a new toast replaces the one
 * still showing.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static Toast sToast;

    public static void showShortToast(CharSequence text) {
        show(text);
    }

    public static void showShortToast(int resId) {
        // The resource text is resolved on the calling thread, before any posting.
        show(Utils.getContext().getText(resId));
    }

    private static void show(final CharSequence text) {
        // A background thread without a looper gets null here and so posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}

/* Stand-in for the Ping++ payment SDK (stubs/pingpp): no payment channel runs here, so every payment comes back unpaid ("cancel") unless a test set another result. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 100;

    private static String sTestResult;

    private Pingpp() {
    }

    /**
     * Only tests call this: the pay_result later payments answer with ("success", "fail",
     * "cancel", "invalid"); null restores "cancel".
     */
    public static void setTestResult(String result) {
        sTestResult = result;
    }

    /**
     * Answers through the fragment's onActivityResult on the main thread, with the extras
     * pay_result, error_msg and extra_msg.
     */
    public static void createPayment(final Fragment fragment, String charge) {
        // The charge is ignored in this stub, while the real SDK opens its payment activity with
        // it.
        final String result = sTestResult != null ? sTestResult : "cancel";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", result);
                data.putExtra("error_msg", "cancel".equals(result) ? "user_cancelled" : "");
                data.putExtra("extra_msg", "");
                fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            }
        });
    }
}

/*
 * Builds and shows MaterialDialog prompts. The two confirm dialogs run the given callback only
 * when the positive button is pressed. The loading dialog is returned so the caller can close it.
 */
package com.bravivo.tuyida.common.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 窗口帮助类
 *
 */

public class DialogHelper {

    /**
     * The negative button has no callback attached, so it only closes the dialog.
     */
    public static void showLoginDialog(Context context, MaterialDialog.SingleButtonCallback positive) {
        new MaterialDialog.Builder(context)
                .content("登录之后才能使用此功能")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(positive)
                .show();
    }

    public static MaterialDialog showLoadingDialog(Context context) {

        // progress(true, 0) shows an indeterminate spinner, and an outside tap does not close it,
        // so the caller must dismiss the returned dialog.
        return new MaterialDialog.Builder(context)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    public static void showUnbindVehicleDialog(Context context, MaterialDialog.SingleButtonCallback positive) {
        new MaterialDialog.Builder(context)
                .content("确定要解除绑定吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(positive)
                .show();
    }

}

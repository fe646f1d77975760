package com.bravivo.tuyida.common.rx.subscriber;

import android.app.Activity;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravivo.tuyida.common.utils.DialogHelper;

/**
 * Shows a loading dialog from start until the request completes or fails; errors are toasted.
 * Cancelling the dialog (back key) disposes the request.
 */
public abstract class ProgressDialogSubscriber<T> extends ErrorHandleSubscriber<T> {

    private final Activity mDialogActivity;

    private MaterialDialog mLoadingDialog;

    public ProgressDialogSubscriber(Activity activity) {
        super(activity);
        mDialogActivity = activity;
    }

    @Override
    protected void onStart() {
        // The dialog is shown before super.onStart() requests data, which a synchronous source
        // delivers at once.
        mLoadingDialog = DialogHelper.showLoadingDialog(mDialogActivity);
        // Cancelling disposes the request, after which no onError or onComplete follows; the
        // cancel itself closes the dialog.
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dispose();
            }
        });
        super.onStart();
    }

    @Override
    public void onError(Throwable t) {
        dismissLoadingDialog();
        super.onError(t);
    }

    @Override
    public void onComplete() {
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        // The null and showing checks let this run twice, or after a cancel, without harm.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

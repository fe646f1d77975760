package com.bravivo.tuyida.common.rx.subscriber;

import android.app.Activity;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.common.exception.ApiException;
import com.bravivo.tuyida.common.exception.BaseException;
import com.bravivo.tuyida.common.exception.ErrorHandle;

/**
 * Shows errors as a toast. A successful answer without data (see RxHelper) goes to
 * onDataValueNull instead of onNext.
 */
public abstract class ErrorHandleSubscriber<T> extends DefaultSubscriber<T> {

    private final ErrorHandle mErrorHandle;

    public ErrorHandleSubscriber(Activity activity) {
        mErrorHandle = new ErrorHandle(activity);
    }

    @Override
    public void onError(Throwable t) {
        // Every error passes through ErrorHandle first. Only RxHelper's CODE_DATA_NULL counts as
        // empty data; any other code is a failure.
        BaseException ex = mErrorHandle.handlerError(t);
        if (ApiException.CODE_DATA_NULL.equals(ex.getCode())) {
            onDataValueNull(ex.getMessage());
        } else {
            onErrorMessage(ex);
        }
    }

    /**
     * 请求成功但没有数据
     */
    protected void onDataValueNull(String msg) {
        // ProgressSubscriber overrides this to show an empty view instead of a toast.
        ToastUtils.showShortToast(msg);
    }

    /**
     * Shows a failure to the user; the default is a toast.
     */
    protected void onErrorMessage(BaseException ex) {
        mErrorHandle.displayErrorMessage(ex);
    }
}

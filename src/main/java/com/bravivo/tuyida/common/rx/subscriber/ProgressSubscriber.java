package com.bravivo.tuyida.common.rx.subscriber;

import android.app.Activity;

import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.common.exception.BaseException;

/**
 * Drives a BaseView: showLoading on start and dismissLoading at the end (when isShowProgress()),
 * showEmpty for a successful answer without data and showError for a failure.
 */
public abstract class ProgressSubscriber<T> extends ErrorHandleSubscriber<T> {

    private final BaseView mProgressView;

    public ProgressSubscriber(Activity activity, BaseView view) {
        super(activity);
        mProgressView = view;
    }

    /**
     * Whether the view's loading state is shown while the request runs.
     */
    protected boolean isShowProgress() {
        return true;
    }

    @Override
    protected void onStart() {
        // Loading is shown before super.onStart() requests data, which a synchronous source
        // delivers at once.
        if (isShowProgress()) {
            mProgressView.showLoading();
        }
        super.onStart();
    }

    @Override
    public void onComplete() {
        // A subclass that overrides onComplete must call super, or loading is never dismissed.
        if (isShowProgress()) {
            mProgressView.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Loading ends before super.onError, so showEmpty or showError comes after it.
        if (isShowProgress()) {
            mProgressView.dismissLoading();
        }
        super.onError(t);
    }

    @Override
    protected void onDataValueNull(String msg) {
        mProgressView.showEmpty(msg);
    }

    @Override
    protected void onErrorMessage(BaseException ex) {
        mProgressView.showError(ex.getMessage());
    }
}

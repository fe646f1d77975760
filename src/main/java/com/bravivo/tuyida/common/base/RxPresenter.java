/*
 * Base presenter that holds the view, an ApiHelper and a weak reference to the hosting activity.
 * It collects Rx subscriptions so that detachView disposes them all at once. attachView must run
 * before detachView, which dereferences mWeakContext.
 */
package com.bravivo.tuyida.common.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bravivo.tuyida.data.http.ApiHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    protected ApiHelper mApiHelper;

    /**
     * Weak, so the presenter does not keep the activity reachable.
     */
    protected WeakReference<Activity> mWeakContext;

    private CompositeDisposable mDisposable;

    public RxPresenter(ApiHelper apiHelper) {
        this.mApiHelper = apiHelper;
    }

    protected void addSubscribe(Disposable subscription) {
        // The composite is created lazily on the first subscription.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
        if (view instanceof Activity) {
            mWeakContext = new WeakReference<>((Activity) view);
        } else {
            // Any view that is not an Activity is cast to a support Fragment, and its activity is
            // captured at attach time.
            mWeakContext = new WeakReference<>(((Fragment) view).getActivity());
        }
    }

    @Override
    public void detachView() {
        // A disposed CompositeDisposable immediately disposes anything added later, so
        // subscriptions added after detach do not run on.
        unSubscribe();
        mWeakContext.clear();
        mView = null;
    }

    private void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

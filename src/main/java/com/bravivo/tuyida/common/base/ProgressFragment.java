/*
 * Implements the BaseView state methods by switching an EmptyLayout between loading, no-data and
 * error types; dismissLoading hides it. Subclasses provide retryRequest, which runs when the user
 * taps the layout. The layout is looked up by R.id.empty_layout and is asserted to be present
 * before each use.
 */
package com.bravivo.tuyida.common.base;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.ui.widget.EmptyLayout;

public abstract class ProgressFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Nullable
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;

    @Override
    public void showLoading() {
        assert mEmptyLayout != null;
        // A tap on the layout retries the request.
        mEmptyLayout.setEmptyType(EmptyLayout.EMPTY_NETWORK_LOADING);
        // The click listener is set only in showLoading; showEmpty and showError change the type
        // but set no listener.
        mEmptyLayout.setOnEmptyClickListener(new EmptyLayout.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                retryRequest();
            }
        });
    }

    @Override
    public void dismissLoading() {
        assert mEmptyLayout != null;
        mEmptyLayout.dismiss();
    }

    @Override
    public void showEmpty(String hintStr) {
        assert mEmptyLayout != null;
        // The hint string is passed through unchanged as the layout's message.
        mEmptyLayout.setEmptyType(EmptyLayout.EMPTY_NO_DATA_CLICK, hintStr);
    }

    @Override
    public void showError(String message) {
        assert mEmptyLayout != null;
        mEmptyLayout.setEmptyType(EmptyLayout.EMPTY_NETWORK_ERROR, message);
    }

    /**
     * 重试请求
     */
    protected abstract void retryRequest();
}

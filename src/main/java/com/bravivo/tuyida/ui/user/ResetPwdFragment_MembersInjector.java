/*
 * Fills a ResetPwdFragment's presenter: injectMembers passes the stored provider to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field declared in
 * BaseFragment.
 */
package com.bravivo.tuyida.ui.user;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.user.ResetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdFragment_MembersInjector implements MembersInjector<ResetPwdFragment> {
    private final Provider<ResetPwdPresenter> mPresenterProvider;

    /**
     * The assert is checked only when assertions are enabled; otherwise the provider is stored as
     * given.
     */
    public ResetPwdFragment_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ResetPwdFragment> create(Provider<ResetPwdPresenter>
                                                                   mPresenterProvider) {
        return new ResetPwdFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ResetPwdFragment instance) {
        // A null target is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

/*
 * Injects the recharge presenter into a RechargeFragment. create wraps a presenter provider, and
 * injectMembers rejects a null fragment, then hands the provider to BaseFragment_MembersInjector
 * to set the fragment's presenter field.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
    private final Provider<RechargePresenter> mPresenterProvider;

    public RechargeFragment_MembersInjector(Provider<RechargePresenter> mPresenterProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider passes
        // the constructor unchecked.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RechargeFragment> create(Provider<RechargePresenter> mPresenterProvider) {
        return new RechargeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RechargeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

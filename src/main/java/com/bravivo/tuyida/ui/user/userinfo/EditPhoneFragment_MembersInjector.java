/*
 * Fills an EditPhoneFragment's presenter: injectMembers rejects a null target, then passes the
 * stored provider to BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field
 * declared in BaseFragment.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.user.EditPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhoneFragment_MembersInjector implements MembersInjector<EditPhoneFragment> {
    private final Provider<EditPhonePresenter> mPresenterProvider;

    /**
     * The assert runs only when assertions are enabled.
     */
    public EditPhoneFragment_MembersInjector(Provider<EditPhonePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that just wraps the provider in a new injector.
     */
    public static MembersInjector<EditPhoneFragment> create(Provider<EditPhonePresenter> mPresenterProvider) {
        return new EditPhoneFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditPhoneFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

/*
 * Fills an EditPwdFragment's presenter: injectMembers rejects a null target, then passes the
 * stored provider to BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field
 * declared in BaseFragment.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.user.EditPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPwdFragment_MembersInjector implements MembersInjector<EditPwdFragment> {
    private final Provider<EditPwdPresenter> mPresenterProvider;

    public EditPwdFragment_MembersInjector(Provider<EditPwdPresenter> mPresenterProvider) {
        // The assert runs only when assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that just wraps the provider in a new injector.
     */
    public static MembersInjector<EditPwdFragment> create(Provider<EditPwdPresenter> mPresenterProvider) {
        return new EditPwdFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditPwdFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

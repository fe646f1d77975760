/*
 * Injects MainHomeFragment's presenter: the injector holds a HomePresenter Provider and, in
 * injectMembers, passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.bravivo.tuyida.ui.main;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainHomeFragment_MembersInjector implements MembersInjector<MainHomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public MainHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored as it is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainHomeFragment> create(
            Provider<HomePresenter> mPresenterProvider) {
        return new MainHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainHomeFragment instance) {
        // A null fragment fails here with a NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

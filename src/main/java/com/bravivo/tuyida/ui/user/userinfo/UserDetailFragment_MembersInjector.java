/*
 * Injects UserDetailFragment's presenter for Dagger. create wraps a Provider of UserHomePresenter,
 * and injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field on the base
 * fragment. Injecting into null throws NullPointerException, while the null check on the provider
 * runs only when assertions are enabled.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.user.UserHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFragment_MembersInjector implements MembersInjector<UserDetailFragment> {
  private final Provider<UserHomePresenter> mPresenterProvider;

  public UserDetailFragment_MembersInjector(Provider<UserHomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDetailFragment> create(
      Provider<UserHomePresenter> mPresenterProvider) {
    return new UserDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

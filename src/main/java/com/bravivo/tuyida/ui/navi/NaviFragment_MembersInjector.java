/*
 * Supplies NaviFragment's presenter from the Provider given at construction, handing the work to
 * the base fragment's injector.
 */
package com.bravivo.tuyida.ui.navi;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.navi.NaviPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaviFragment_MembersInjector implements MembersInjector<NaviFragment> {
  private final Provider<NaviPresenter> mPresenterProvider;

  public NaviFragment_MembersInjector(Provider<NaviPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NaviFragment> create(Provider<NaviPresenter> mPresenterProvider) {
    return new NaviFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NaviFragment instance) {
    // A null instance is rejected with an exception before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is filled by the base fragment's static injector, using this injector's
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Injects EncashmentFragment's presenter by passing its EncashmentPresenter provider to the shared
 * base-fragment helper. Dagger gets an instance through create.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.EncashmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncashmentFragment_MembersInjector implements MembersInjector<EncashmentFragment> {
  private final Provider<EncashmentPresenter> mPresenterProvider;

  public EncashmentFragment_MembersInjector(Provider<EncashmentPresenter> mPresenterProvider) {
    // This check is active only when assertions are enabled, so a null provider otherwise passes
    // through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EncashmentFragment> create(
      Provider<EncashmentPresenter> mPresenterProvider) {
    return new EncashmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EncashmentFragment instance) {
    // A null fragment is refused with an explicit message before the base helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}

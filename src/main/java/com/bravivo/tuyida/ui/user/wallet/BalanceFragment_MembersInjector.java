/*
 * Gives BalanceFragment its WalletPresenter. The stored provider is handed to
 * BaseFragment_MembersInjector.injectMPresenter each time injectMembers runs. The static create
 * method and the constructor build the same object.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public BalanceFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    // The check takes effect only with assertions on; without them a null provider is accepted
    // here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new BalanceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    // Rejects a null fragment up front, so the shared injector never sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

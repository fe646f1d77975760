/*
 * Injects MyWalletFragment's presenter by passing its WalletPresenter provider to the shared
 * base-fragment helper. Dagger creates it through create.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public MyWalletFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new MyWalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletFragment instance) {
    // A null instance is rejected before the helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}

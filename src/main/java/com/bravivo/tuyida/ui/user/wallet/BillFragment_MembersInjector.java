/*
 * Injects BillFragment's presenter by passing its single BillPresenter provider to the shared
 * base-fragment helper. Dagger builds it through create, once per provider.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  private final Provider<BillPresenter> mPresenterProvider;

  public BillFragment_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillFragment> create(Provider<BillPresenter> mPresenterProvider) {
    return new BillFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillFragment instance) {
    // Null targets are refused before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}

package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.BankCardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the card-list fragment through the shared base-fragment injector.
 */
public final class BankCardListFragment_MembersInjector implements MembersInjector<BankCardListFragment> {
  private final Provider<BankCardListPresenter> mPresenterProvider;

  public BankCardListFragment_MembersInjector(
      Provider<BankCardListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankCardListFragment> create(
      Provider<BankCardListPresenter> mPresenterProvider) {
    return new BankCardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardListFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Fills a BillDetailFragment's presenter field through Dagger's MembersInjector contract. It keeps
 * one presenter provider and, for each instance, passes it to the shared base-fragment helper, so
 * presenter injection follows the rules of BaseFragment_MembersInjector.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.BillDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailFragment_MembersInjector implements MembersInjector<BillDetailFragment> {
  private final Provider<BillDetailPresenter> mPresenterProvider;

  public BillDetailFragment_MembersInjector(Provider<BillDetailPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored
    // without any check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillDetailFragment> create(
      Provider<BillDetailPresenter> mPresenterProvider) {
    return new BillDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillDetailFragment instance) {
    // A null instance is rejected before the provider or the base helper is ever touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}

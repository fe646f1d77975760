/*
 * Supplies AddBandCardFragment with its BindCardPresenter. It stores a provider and, on
 * injectMembers, hands the fragment and provider to BaseFragment_MembersInjector.injectMPresenter,
 * which sets the presenter field. create is a static shortcut for the constructor.
 */
package com.bravivo.tuyida.ui.user.wallet;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.wallet.BindCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBandCardFragment_MembersInjector implements MembersInjector<AddBandCardFragment> {
  private final Provider<BindCardPresenter> mPresenterProvider;

  public AddBandCardFragment_MembersInjector(Provider<BindCardPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBandCardFragment> create(
      Provider<BindCardPresenter> mPresenterProvider) {
    return new AddBandCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBandCardFragment instance) {
    // A null fragment fails fast with a clear message before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Dagger factory for BankCardListPresenter: each get call builds a new presenter from the
 * ApiHelper the provider yields, then runs the members injector on it.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardListPresenter_Factory implements Factory<BankCardListPresenter> {
  /**
   * Runs member injection on each presenter after its constructor returns.
   */
  private final MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector;

  /**
   * Queried on every get call, so each presenter receives whatever ApiHelper the provider yields
   * at that moment.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public BankCardListPresenter_Factory(
      MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails with an exception in get.
    assert bankCardListPresenterMembersInjector != null;
    this.bankCardListPresenterMembersInjector = bankCardListPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BankCardListPresenter get() {
    // injectMembers returns the same instance it was given, once injection is done.
    return MembersInjectors.injectMembers(
        bankCardListPresenterMembersInjector, new BankCardListPresenter(apiHelperProvider.get()));
  }

  public static Factory<BankCardListPresenter> create(
      MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Static entry point that only forwards both arguments to the constructor.
    return new BankCardListPresenter_Factory(
        bankCardListPresenterMembersInjector, apiHelperProvider);
  }
}

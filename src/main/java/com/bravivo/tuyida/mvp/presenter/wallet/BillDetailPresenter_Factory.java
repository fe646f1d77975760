/*
 * Dagger factory for BillDetailPresenter: get constructs a presenter around the provider's
 * ApiHelper, then applies the members injector and returns that same instance.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillDetailPresenter_Factory implements Factory<BillDetailPresenter> {
  /**
   * Applied to every new presenter after construction.
   */
  private final MembersInjector<BillDetailPresenter> billDetailPresenterMembersInjector;

  /**
   * Read on every get call rather than once when the factory is built.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public BillDetailPresenter_Factory(
      MembersInjector<BillDetailPresenter> billDetailPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Checked only when Java assertions are enabled; with them off, a null here surfaces as an
    // exception on the first get.
    assert billDetailPresenterMembersInjector != null;
    this.billDetailPresenterMembersInjector = billDetailPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BillDetailPresenter get() {
    return MembersInjectors.injectMembers(
        billDetailPresenterMembersInjector, new BillDetailPresenter(apiHelperProvider.get()));
  }

  public static Factory<BillDetailPresenter> create(
      MembersInjector<BillDetailPresenter> billDetailPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Equivalent to calling the public constructor with the same two arguments.
    return new BillDetailPresenter_Factory(billDetailPresenterMembersInjector, apiHelperProvider);
  }
}

/*
 * Dagger factory for BillPresenter: each get creates a presenter with a fresh call to the
 * ApiHelper provider, injects its members and returns it.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  /**
   * Used by get to inject members into each newly built presenter.
   */
  private final MembersInjector<BillPresenter> billPresenterMembersInjector;

  /**
   * Consulted once per get call.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Only enforced with assertions enabled; otherwise a null argument is kept and causes an
    // exception later in get.
    assert billPresenterMembersInjector != null;
    this.billPresenterMembersInjector = billPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BillPresenter get() {
    return MembersInjectors.injectMembers(
        billPresenterMembersInjector, new BillPresenter(apiHelperProvider.get()));
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Forwards both arguments unchanged to the constructor.
    return new BillPresenter_Factory(billPresenterMembersInjector, apiHelperProvider);
  }
}

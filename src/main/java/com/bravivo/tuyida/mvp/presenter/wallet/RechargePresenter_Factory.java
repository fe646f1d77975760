/*
 * Dagger factory for RechargePresenter: every get call constructs a presenter with the current
 * ApiHelper from the provider and then injects its members.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  /**
   * Applied to each presenter after it is constructed.
   */
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  /**
   * Read once per get call.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Enforced only when assertions are enabled; with them off, a null leads to an exception
    // inside get.
    assert rechargePresenterMembersInjector != null;
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RechargePresenter get() {
    // Returns the injected instance itself.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector, new RechargePresenter(apiHelperProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Equivalent to the public constructor.
    return new RechargePresenter_Factory(rechargePresenterMembersInjector, apiHelperProvider);
  }
}

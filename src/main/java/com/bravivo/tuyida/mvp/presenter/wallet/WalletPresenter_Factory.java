/*
 * Dagger factory for WalletPresenter: get creates a presenter with the provider's ApiHelper,
 * injects its members and returns it.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Used on each presenter get builds.
   */
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  /**
   * Asked for an ApiHelper every time get runs.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Only checked with assertions enabled; otherwise a null argument is kept and get fails on it.
    assert walletPresenterMembersInjector != null;
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public WalletPresenter get() {
    // injectMembers returns the same presenter it received.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector, new WalletPresenter(apiHelperProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Forwards both arguments to the constructor.
    return new WalletPresenter_Factory(walletPresenterMembersInjector, apiHelperProvider);
  }
}

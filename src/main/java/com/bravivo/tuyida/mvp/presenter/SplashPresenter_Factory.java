/*
 * Dagger Factory for SplashPresenter. get() creates a presenter from the provider's ApiHelper and
 * then applies the members injector. create wraps the constructor. The asserts reject null
 * arguments only when assertions are enabled.
 */
package com.bravivo.tuyida.mvp.presenter;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    // A new SplashPresenter is built on every call. The provider is queried each time, so sharing
    // of ApiHelper depends on the provider.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(apiHelperProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, apiHelperProvider);
  }
}

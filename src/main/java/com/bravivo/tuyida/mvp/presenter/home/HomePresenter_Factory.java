/*
 * Dagger Factory for HomePresenter. get() constructs the presenter with an ApiHelper from the
 * provider and then runs the members injector on the new instance. create is a static wrapper
 * around the constructor. The null checks are Java asserts and are skipped unless assertions are
 * enabled.
 */
package com.bravivo.tuyida.mvp.presenter.home;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // Every get call produces a separate presenter. Reuse of ApiHelper is decided by the provider.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(apiHelperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, apiHelperProvider);
  }
}

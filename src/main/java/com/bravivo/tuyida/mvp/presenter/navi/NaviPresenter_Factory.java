/*
 * Creates NaviPresenter instances for Dagger. get() builds a presenter around a fresh ApiHelper
 * from the provider, then runs the members injector on it before returning it.
 */
package com.bravivo.tuyida.mvp.presenter.navi;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NaviPresenter_Factory implements Factory<NaviPresenter> {
  private final MembersInjector<NaviPresenter> naviPresenterMembersInjector;
  private final Provider<ApiHelper> apiHelperProvider;

  public NaviPresenter_Factory(
      MembersInjector<NaviPresenter> naviPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks only run when Java assertions are enabled; otherwise null arguments are
    // stored as given.
    assert naviPresenterMembersInjector != null;
    this.naviPresenterMembersInjector = naviPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Each call asks the provider for an ApiHelper again, so scoping depends on how that provider is
   * bound.
   */
  @Override
  public NaviPresenter get() {
    return MembersInjectors.injectMembers(
        naviPresenterMembersInjector, new NaviPresenter(apiHelperProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static Factory<NaviPresenter> create(
      MembersInjector<NaviPresenter> naviPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new NaviPresenter_Factory(naviPresenterMembersInjector, apiHelperProvider);
  }
}

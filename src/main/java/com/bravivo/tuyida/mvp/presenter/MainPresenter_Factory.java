/*
 * Dagger Factory for MainPresenter. get() builds a new presenter with an ApiHelper taken from the
 * provider and then runs the members injector on it. create is a static wrapper around the
 * constructor. The null checks are asserts, so they apply only when Java assertions are enabled.
 */
package com.bravivo.tuyida.mvp.presenter;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call to get constructs a new presenter and asks the provider again. Whether the
    // ApiHelper is shared between calls depends on that provider, not on this class.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(apiHelperProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, apiHelperProvider);
  }
}

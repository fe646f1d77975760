/*
 * Supplies UserHomePresenter instances from a Provider of ApiHelper. Each get() builds a new
 * presenter with an ApiHelper requested from the provider on that call, runs the members injector
 * on it and returns it; create only wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHomePresenter_Factory implements Factory<UserHomePresenter> {
  private final MembersInjector<UserHomePresenter> userHomePresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public UserHomePresenter_Factory(
      MembersInjector<UserHomePresenter> userHomePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both dependencies are checked with assert before being stored.
    assert userHomePresenterMembersInjector != null;
    this.userHomePresenterMembersInjector = userHomePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public UserHomePresenter get() {
    return MembersInjectors.injectMembers(
        userHomePresenterMembersInjector, new UserHomePresenter(apiHelperProvider.get()));
  }

  public static Factory<UserHomePresenter> create(
      MembersInjector<UserHomePresenter> userHomePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new UserHomePresenter_Factory(userHomePresenterMembersInjector, apiHelperProvider);
  }
}

/*
 * Supplies LoginPresenter instances from a Provider of ApiHelper. Each get() builds a new
 * presenter with an ApiHelper requested from the provider on that call, runs the members injector
 * on it and returns the result; the static create only wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both dependencies are checked with assert before being stored.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(apiHelperProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, apiHelperProvider);
  }
}

/*
 * Supplies RegisterPresenter instances from a Provider of ApiHelper. Each get() builds a new
 * presenter with an ApiHelper requested from the provider on that call, runs the members injector
 * on it and returns it; create only wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both dependencies are checked with assert before being stored.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(apiHelperProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, apiHelperProvider);
  }
}

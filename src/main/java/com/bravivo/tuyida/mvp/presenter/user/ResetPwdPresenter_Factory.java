/*
 * Supplies ResetPwdPresenter instances from a Provider of ApiHelper. Each get() builds a new
 * presenter with an ApiHelper requested from the provider on that call, runs the members injector
 * on it and returns it; create only wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public ResetPwdPresenter_Factory(
      MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both dependencies are checked with assert before being stored.
    assert resetPwdPresenterMembersInjector != null;
    this.resetPwdPresenterMembersInjector = resetPwdPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    return MembersInjectors.injectMembers(
        resetPwdPresenterMembersInjector, new ResetPwdPresenter(apiHelperProvider.get()));
  }

  public static Factory<ResetPwdPresenter> create(
      MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new ResetPwdPresenter_Factory(resetPwdPresenterMembersInjector, apiHelperProvider);
  }
}

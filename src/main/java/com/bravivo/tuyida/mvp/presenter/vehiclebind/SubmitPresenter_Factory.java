/*
 * Dagger factory for SubmitPresenter: each get call takes an ApiHelper from the provider, builds a
 * new SubmitPresenter with it and passes it through the members injector before returning it.
 * create is a static shortcut to the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitPresenter_Factory implements Factory<SubmitPresenter> {
  private final MembersInjector<SubmitPresenter> submitPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public SubmitPresenter_Factory(
      MembersInjector<SubmitPresenter> submitPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // The null checks are Java asserts, so they fire only when assertions are enabled; without
    // them a null provider shows up only once get is called.
    assert submitPresenterMembersInjector != null;
    this.submitPresenterMembersInjector = submitPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SubmitPresenter get() {
    return MembersInjectors.injectMembers(
        submitPresenterMembersInjector, new SubmitPresenter(apiHelperProvider.get()));
  }

  public static Factory<SubmitPresenter> create(
      MembersInjector<SubmitPresenter> submitPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new SubmitPresenter_Factory(submitPresenterMembersInjector, apiHelperProvider);
  }
}

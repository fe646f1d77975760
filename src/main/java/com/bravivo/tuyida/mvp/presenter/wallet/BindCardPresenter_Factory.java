/*
 * Dagger factory for BindCardPresenter that builds a new presenter per get call from the provided
 * ApiHelper and then injects its members.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindCardPresenter_Factory implements Factory<BindCardPresenter> {
  /**
   * Applied to each presenter right after construction.
   */
  private final MembersInjector<BindCardPresenter> bindCardPresenterMembersInjector;

  /**
   * Asked for an ApiHelper on each get call.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public BindCardPresenter_Factory(
      MembersInjector<BindCardPresenter> bindCardPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Assertions are off unless enabled in the JVM, so a null may pass here and fail only when get
    // runs.
    assert bindCardPresenterMembersInjector != null;
    this.bindCardPresenterMembersInjector = bindCardPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindCardPresenter get() {
    // injectMembers hands back the instance it injected.
    return MembersInjectors.injectMembers(
        bindCardPresenterMembersInjector, new BindCardPresenter(apiHelperProvider.get()));
  }

  public static Factory<BindCardPresenter> create(
      MembersInjector<BindCardPresenter> bindCardPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Static shortcut for the constructor.
    return new BindCardPresenter_Factory(bindCardPresenterMembersInjector, apiHelperProvider);
  }
}

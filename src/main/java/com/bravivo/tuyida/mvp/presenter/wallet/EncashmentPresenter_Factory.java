/*
 * Dagger factory for EncashmentPresenter: get builds a presenter with the provider's ApiHelper,
 * runs the members injector on it and returns that instance.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EncashmentPresenter_Factory implements Factory<EncashmentPresenter> {
  /**
   * Runs member injection on each presenter get creates.
   */
  private final MembersInjector<EncashmentPresenter> encashmentPresenterMembersInjector;

  /**
   * Queried anew every time get is called.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  public EncashmentPresenter_Factory(
      MembersInjector<EncashmentPresenter> encashmentPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks run only with assertions enabled; otherwise a null is stored and get throws
    // when it uses it.
    assert encashmentPresenterMembersInjector != null;
    this.encashmentPresenterMembersInjector = encashmentPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EncashmentPresenter get() {
    // The returned object is the same one just constructed, after injection.
    return MembersInjectors.injectMembers(
        encashmentPresenterMembersInjector, new EncashmentPresenter(apiHelperProvider.get()));
  }

  public static Factory<EncashmentPresenter> create(
      MembersInjector<EncashmentPresenter> encashmentPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Forwards both arguments to the constructor.
    return new EncashmentPresenter_Factory(encashmentPresenterMembersInjector, apiHelperProvider);
  }
}

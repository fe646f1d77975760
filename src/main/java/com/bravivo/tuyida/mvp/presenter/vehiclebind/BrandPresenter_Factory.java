/*
 * Dagger factory that builds BrandPresenter instances. get pulls an ApiHelper from its provider,
 * constructs a fresh presenter with it, then runs the members injector on that presenter before
 * returning it, so every call yields a new object.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandPresenter_Factory implements Factory<BrandPresenter> {
  private final MembersInjector<BrandPresenter> brandPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public BrandPresenter_Factory(
      MembersInjector<BrandPresenter> brandPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored as given and shows up only when get runs.
    assert brandPresenterMembersInjector != null;
    this.brandPresenterMembersInjector = brandPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BrandPresenter get() {
    return MembersInjectors.injectMembers(
        brandPresenterMembersInjector, new BrandPresenter(apiHelperProvider.get()));
  }

  public static Factory<BrandPresenter> create(
      MembersInjector<BrandPresenter> brandPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new BrandPresenter_Factory(brandPresenterMembersInjector, apiHelperProvider);
  }
}

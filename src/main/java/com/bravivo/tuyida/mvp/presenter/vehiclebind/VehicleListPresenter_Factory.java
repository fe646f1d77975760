/*
 * Dagger factory for VehicleListPresenter. get takes an ApiHelper from the provider, constructs a
 * new VehicleListPresenter, passes it through the members injector and returns it, so each call
 * gives a separate instance. The static create just wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleListPresenter_Factory implements Factory<VehicleListPresenter> {
  private final MembersInjector<VehicleListPresenter> vehicleListPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public VehicleListPresenter_Factory(
      MembersInjector<VehicleListPresenter> vehicleListPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both checks are Java asserts and run only with assertions enabled; without them a null
    // injector or provider is stored and surfaces only when get runs.
    assert vehicleListPresenterMembersInjector != null;
    this.vehicleListPresenterMembersInjector = vehicleListPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VehicleListPresenter get() {
    return MembersInjectors.injectMembers(
        vehicleListPresenterMembersInjector, new VehicleListPresenter(apiHelperProvider.get()));
  }

  public static Factory<VehicleListPresenter> create(
      MembersInjector<VehicleListPresenter> vehicleListPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new VehicleListPresenter_Factory(vehicleListPresenterMembersInjector, apiHelperProvider);
  }
}

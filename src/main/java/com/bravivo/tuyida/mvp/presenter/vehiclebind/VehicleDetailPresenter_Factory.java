/*
 * Dagger factory for VehicleDetailPresenter. Every get call builds a new presenter from the
 * ApiHelper its provider returns, then runs the members injector on that instance and returns the
 * result. No instance is kept, so this factory never reuses a presenter.
 */
package com.bravivo.tuyida.mvp.presenter.vehiclebind;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleDetailPresenter_Factory implements Factory<VehicleDetailPresenter> {
  private final MembersInjector<VehicleDetailPresenter> vehicleDetailPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public VehicleDetailPresenter_Factory(
      MembersInjector<VehicleDetailPresenter> vehicleDetailPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These are plain Java asserts: they reject null arguments only when assertions are enabled at
    // run time; otherwise the fields are stored as given.
    assert vehicleDetailPresenterMembersInjector != null;
    this.vehicleDetailPresenterMembersInjector = vehicleDetailPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VehicleDetailPresenter get() {
    return MembersInjectors.injectMembers(
        vehicleDetailPresenterMembersInjector, new VehicleDetailPresenter(apiHelperProvider.get()));
  }

  public static Factory<VehicleDetailPresenter> create(
      MembersInjector<VehicleDetailPresenter> vehicleDetailPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new VehicleDetailPresenter_Factory(vehicleDetailPresenterMembersInjector, apiHelperProvider);
  }
}

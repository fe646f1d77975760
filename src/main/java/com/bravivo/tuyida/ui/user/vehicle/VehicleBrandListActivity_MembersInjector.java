/*
 * Fills in the BrandPresenter of a VehicleBrandListActivity through Dagger's MembersInjector
 * interface. It takes a Provider when created and, on each injection, hands the activity and that
 * provider to the base activity's injector.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import com.bravivo.tuyida.common.base.BaseActivity_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.BrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleBrandListActivity_MembersInjector implements MembersInjector<VehicleBrandListActivity> {
  private final Provider<BrandPresenter> mPresenterProvider;

  public VehicleBrandListActivity_MembersInjector(Provider<BrandPresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleBrandListActivity> create(Provider<BrandPresenter> mPresenterProvider) {
    return new VehicleBrandListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleBrandListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so injection is done by the base class's
    // injector with this provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

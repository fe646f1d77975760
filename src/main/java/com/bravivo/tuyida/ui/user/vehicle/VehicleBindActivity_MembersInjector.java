/*
 * Dagger members injector that gives a VehicleBindActivity its presenter by handing the stored
 * SubmitPresenter provider to the BaseActivity injector.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import com.bravivo.tuyida.common.base.BaseActivity_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.SubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleBindActivity_MembersInjector implements MembersInjector<VehicleBindActivity> {
  private final Provider<SubmitPresenter> mPresenterProvider;

  public VehicleBindActivity_MembersInjector(Provider<SubmitPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleBindActivity> create(
      Provider<SubmitPresenter> mPresenterProvider) {
    return new VehicleBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleBindActivity instance) {
    // A null activity fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseActivity, so its injector sets that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

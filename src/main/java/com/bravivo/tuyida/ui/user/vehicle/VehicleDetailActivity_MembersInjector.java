/*
 * Injects the presenter into a VehicleDetailActivity. It hands the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field declared in the
 * base activity.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import com.bravivo.tuyida.common.base.BaseActivity_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleDetailActivity_MembersInjector
    implements MembersInjector<VehicleDetailActivity> {
  private final Provider<VehicleDetailPresenter> mPresenterProvider;

  public VehicleDetailActivity_MembersInjector(
      Provider<VehicleDetailPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor.
   */
  public static MembersInjector<VehicleDetailActivity> create(
      Provider<VehicleDetailPresenter> mPresenterProvider) {
    return new VehicleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleDetailActivity instance) {
    // A null instance is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Injects the presenter into a VehicleListFragment. It hands the stored provider to
 * BaseFragment_MembersInjector.injectMPresenter, which fills the presenter field declared in the
 * fragment's base class.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleListFragment_MembersInjector
    implements MembersInjector<VehicleListFragment> {
  private final Provider<VehicleListPresenter> mPresenterProvider;

  public VehicleListFragment_MembersInjector(
      Provider<VehicleListPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is kept as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent to calling the constructor.
   */
  public static MembersInjector<VehicleListFragment> create(
      Provider<VehicleListPresenter> mPresenterProvider) {
    return new VehicleListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleListFragment instance) {
    // A null instance is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

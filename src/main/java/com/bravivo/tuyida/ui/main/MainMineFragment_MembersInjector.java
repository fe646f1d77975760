/*
 * Sets a MainMineFragment's presenter from a Provider of MinePresenter by delegating to
 * BaseFragment_MembersInjector.injectMPresenter; create is a static factory around the
 * constructor.
 */
package com.bravivo.tuyida.ui.main;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.user.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMineFragment_MembersInjector
    implements MembersInjector<MainMineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MainMineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainMineFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new MainMineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainMineFragment instance) {
    // A null fragment fails with NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

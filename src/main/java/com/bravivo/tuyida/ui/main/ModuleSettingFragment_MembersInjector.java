/*
 * Sets a ModuleSettingFragment's presenter from a Provider of ModuleSettingPresenter through
 * BaseFragment_MembersInjector.injectMPresenter; create is a static factory around the
 * constructor.
 */
package com.bravivo.tuyida.ui.main;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.home.ModuleSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleSettingFragment_MembersInjector
    implements MembersInjector<ModuleSettingFragment> {
  private final Provider<ModuleSettingPresenter> mPresenterProvider;

  public ModuleSettingFragment_MembersInjector(
      Provider<ModuleSettingPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is kept as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModuleSettingFragment> create(
      Provider<ModuleSettingPresenter> mPresenterProvider) {
    return new ModuleSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModuleSettingFragment instance) {
    // Rejects a null fragment with NullPointerException before delegating, so nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

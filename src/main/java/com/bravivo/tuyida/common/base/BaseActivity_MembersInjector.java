package com.bravivo.tuyida.common.base;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseActivity; every activity injector calls this.
 */
public final class BaseActivity_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    // Whatever the provider returns is set, once for each inject call.
    instance.mPresenter = mPresenterProvider.get();
  }
}

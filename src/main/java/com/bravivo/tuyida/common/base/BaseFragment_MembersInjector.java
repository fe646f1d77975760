package com.bravivo.tuyida.common.base;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseFragment; every fragment injector calls this.
 */
public final class BaseFragment_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(
      BaseFragment<T> instance, Provider<T> mPresenterProvider) {
    // Whatever the provider returns is set, once for each inject call.
    instance.mPresenter = mPresenterProvider.get();
  }
}

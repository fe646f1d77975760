/*
 * Sets a MainNewsFragment's presenter from a Provider of NewsTypePresenter via
 * BaseFragment_MembersInjector.injectMPresenter; create wraps the constructor.
 */
package com.bravivo.tuyida.ui.main;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.news.NewsTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNewsFragment_MembersInjector
    implements MembersInjector<MainNewsFragment> {
  private final Provider<NewsTypePresenter> mPresenterProvider;

  public MainNewsFragment_MembersInjector(Provider<NewsTypePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainNewsFragment> create(
      Provider<NewsTypePresenter> mPresenterProvider) {
    return new MainNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainNewsFragment instance) {
    // A null fragment is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

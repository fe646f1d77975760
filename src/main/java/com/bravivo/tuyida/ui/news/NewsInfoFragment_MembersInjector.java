/*
 * Injects a NewsInfoFragment's presenter from a Provider by delegating the field assignment to
 * BaseFragment_MembersInjector.injectMPresenter. A null fragment is rejected with a
 * NullPointerException.
 */
package com.bravivo.tuyida.ui.news;

import com.bravivo.tuyida.common.base.BaseFragment_MembersInjector;
import com.bravivo.tuyida.mvp.presenter.news.NewsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsInfoFragment_MembersInjector implements MembersInjector<NewsInfoFragment> {
  private final Provider<NewsInfoPresenter> mPresenterProvider;

  public NewsInfoFragment_MembersInjector(Provider<NewsInfoPresenter> mPresenterProvider) {
    // assert only runs when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsInfoFragment> create(
      Provider<NewsInfoPresenter> mPresenterProvider) {
    return new NewsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, so the presenter is obtained inside the base injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

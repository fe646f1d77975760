/*
 * Builds NewsInfoPresenter instances for Dagger. get() constructs the presenter with an ApiHelper
 * taken from the provider, then applies the members injector to it.
 */
package com.bravivo.tuyida.mvp.presenter.news;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsInfoPresenter_Factory implements Factory<NewsInfoPresenter> {
  private final MembersInjector<NewsInfoPresenter> newsInfoPresenterMembersInjector;
  private final Provider<ApiHelper> apiHelperProvider;

  public NewsInfoPresenter_Factory(
      MembersInjector<NewsInfoPresenter> newsInfoPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // The checks work only with assertions enabled (-ea); without them a null injector or provider
    // is kept and fails later in get().
    assert newsInfoPresenterMembersInjector != null;
    this.newsInfoPresenterMembersInjector = newsInfoPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * A new presenter is built on every call; nothing is cached here.
   */
  @Override
  public NewsInfoPresenter get() {
    return MembersInjectors.injectMembers(
        newsInfoPresenterMembersInjector, new NewsInfoPresenter(apiHelperProvider.get()));
  }

  /**
   * Static entry point; same result as the public constructor.
   */
  public static Factory<NewsInfoPresenter> create(
      MembersInjector<NewsInfoPresenter> newsInfoPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new NewsInfoPresenter_Factory(newsInfoPresenterMembersInjector, apiHelperProvider);
  }
}

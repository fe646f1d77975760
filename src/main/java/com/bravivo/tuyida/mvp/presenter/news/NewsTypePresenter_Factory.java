/*
 * Builds NewsTypePresenter instances for Dagger. get() creates the presenter with an ApiHelper
 * from the provider and then runs the members injector on the new object.
 */
package com.bravivo.tuyida.mvp.presenter.news;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsTypePresenter_Factory implements Factory<NewsTypePresenter> {
  private final MembersInjector<NewsTypePresenter> newsTypePresenterMembersInjector;
  private final Provider<ApiHelper> apiHelperProvider;

  public NewsTypePresenter_Factory(
      MembersInjector<NewsTypePresenter> newsTypePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Null checks apply only when the JVM runs with assertions enabled; otherwise the values are
    // stored unchecked.
    assert newsTypePresenterMembersInjector != null;
    this.newsTypePresenterMembersInjector = newsTypePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Calls apiHelperProvider.get() on each request, then injects members into the new presenter.
   */
  @Override
  public NewsTypePresenter get() {
    return MembersInjectors.injectMembers(
        newsTypePresenterMembersInjector, new NewsTypePresenter(apiHelperProvider.get()));
  }

  /**
   * Static entry point that is the same as calling the constructor directly.
   */
  public static Factory<NewsTypePresenter> create(
      MembersInjector<NewsTypePresenter> newsTypePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new NewsTypePresenter_Factory(newsTypePresenterMembersInjector, apiHelperProvider);
  }
}

/*
 * Supplies MinePresenter instances from a Provider of ApiHelper. Each get() builds a new presenter
 * with an ApiHelper requested from the provider on that call, runs the members injector on it and
 * returns it; create only wraps the constructor.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Both dependencies are checked with assert before being stored.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(apiHelperProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, apiHelperProvider);
  }
}

/*
 * Builds EditPwdPresenter instances for Dagger. get() constructs the presenter with an ApiHelper
 * from the provider and then applies the members injector to it before returning.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPwdPresenter_Factory implements Factory<EditPwdPresenter> {
  private final MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector;
  private final Provider<ApiHelper> apiHelperProvider;

  public EditPwdPresenter_Factory(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // Effective only with assertions enabled; otherwise null arguments are accepted here and
    // surface later when get() uses them.
    assert editPwdPresenterMembersInjector != null;
    this.editPwdPresenterMembersInjector = editPwdPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Returns a new presenter on every call, with a fresh provider lookup for ApiHelper.
   */
  @Override
  public EditPwdPresenter get() {
    return MembersInjectors.injectMembers(
        editPwdPresenterMembersInjector, new EditPwdPresenter(apiHelperProvider.get()));
  }

  /**
   * Static entry point; same as invoking the constructor.
   */
  public static Factory<EditPwdPresenter> create(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new EditPwdPresenter_Factory(editPwdPresenterMembersInjector, apiHelperProvider);
  }
}

package com.bravivo.tuyida.mvp.presenter.user;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for EditPhonePresenter. Each get() call constructs a fresh presenter and then
 * applies member injection.
 */
public final class EditPhonePresenter_Factory implements Factory<EditPhonePresenter> {
  private final MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector;
  private final Provider<ApiHelper> apiHelperProvider;

  public EditPhonePresenter_Factory(
      MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument passes through
    // silently.
    assert editPhonePresenterMembersInjector != null;
    this.editPhonePresenterMembersInjector = editPhonePresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EditPhonePresenter get() {
    return MembersInjectors.injectMembers(
        editPhonePresenterMembersInjector, new EditPhonePresenter(apiHelperProvider.get()));
  }

  public static Factory<EditPhonePresenter> create(
      MembersInjector<EditPhonePresenter> editPhonePresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new EditPhonePresenter_Factory(editPhonePresenterMembersInjector, apiHelperProvider);
  }
}

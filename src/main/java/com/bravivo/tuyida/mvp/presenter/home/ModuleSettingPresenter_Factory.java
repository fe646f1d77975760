/*
 * Dagger Factory for ModuleSettingPresenter. get() builds a presenter from the provider's
 * ApiHelper and then passes it through the members injector before returning it. create is a
 * static shortcut for the constructor. Both constructor arguments are checked for null only by
 * asserts, which run only when Java assertions are enabled.
 */
package com.bravivo.tuyida.mvp.presenter.home;

import com.bravivo.tuyida.data.http.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModuleSettingPresenter_Factory implements Factory<ModuleSettingPresenter> {
  private final MembersInjector<ModuleSettingPresenter> moduleSettingPresenterMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public ModuleSettingPresenter_Factory(
      MembersInjector<ModuleSettingPresenter> moduleSettingPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    assert moduleSettingPresenterMembersInjector != null;
    this.moduleSettingPresenterMembersInjector = moduleSettingPresenterMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ModuleSettingPresenter get() {
    // Each call yields a new ModuleSettingPresenter. Whether the injected ApiHelper is shared
    // depends on the provider passed in.
    return MembersInjectors.injectMembers(
        moduleSettingPresenterMembersInjector,
        new ModuleSettingPresenter(apiHelperProvider.get()));
  }

  public static Factory<ModuleSettingPresenter> create(
      MembersInjector<ModuleSettingPresenter> moduleSettingPresenterMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new ModuleSettingPresenter_Factory(moduleSettingPresenterMembersInjector, apiHelperProvider);
  }
}

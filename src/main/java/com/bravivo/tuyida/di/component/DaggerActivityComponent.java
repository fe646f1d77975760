/*
 * Implements ActivityComponent by wiring presenters into five activity types. The Builder needs an
 * ActivityModule and an AppComponent, and the constructor then runs initialize once to chain the
 * providers. An ApiHelper taken from the AppComponent feeds each presenter factory, and each
 * presenter provider feeds the members injector of one activity. Each inject call hands its
 * activity to the matching injector, which sets its presenter. The module's Activity is cached by
 * DoubleCheck, but the presenter providers are not wrapped that way.
 */
package com.bravivo.tuyida.di.component;

import android.app.Activity;

import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.di.module.ActivityModule;
import com.bravivo.tuyida.di.module.ActivityModule_ProvideActivityFactory;
import com.bravivo.tuyida.mvp.presenter.MainPresenter;
import com.bravivo.tuyida.mvp.presenter.MainPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.SplashPresenter;
import com.bravivo.tuyida.mvp.presenter.SplashPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.BrandPresenter;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.BrandPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.SubmitPresenter;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.SubmitPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleDetailPresenter;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleDetailPresenter_Factory;
import com.bravivo.tuyida.ui.app.SplashActivity;
import com.bravivo.tuyida.ui.app.SplashActivity_MembersInjector;
import com.bravivo.tuyida.ui.main.MainActivity;
import com.bravivo.tuyida.ui.main.MainActivity_MembersInjector;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity_MembersInjector;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBrandListActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBrandListActivity_MembersInjector;
import com.bravivo.tuyida.ui.user.vehicle.VehicleDetailActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every provider and injector field is assigned once in initialize and is not changed
   * afterwards.
   */
  private Provider<BrandPresenter> brandPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Wrapped in DoubleCheck, so getActivity returns one Activity for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<VehicleDetailPresenter> vehicleDetailPresenterProvider;

  private Provider<SubmitPresenter> submitPresenterProvider;

  private MembersInjector<VehicleBrandListActivity> vehicleBrandListActivityMembersInjector;

  private MembersInjector<VehicleDetailActivity> vehicleDetailActivityMembersInjector;

  private MembersInjector<VehicleBindActivity> vehicleBindActivityMembersInjector;

  /**
   * Shared by all five presenter factories.
   */
  private Provider<ApiHelper> getApiHelperProvider;

  /**
   * Only build calls this, after both dependencies have been checked as non-null. The assert only
   * fires when assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: getApiHelperProvider must exist before any presenter factory, and each
   * presenter provider before the injector that takes it. If these steps were reordered, a create
   * call would receive a null provider.
   */
  private void initialize(final Builder builder) {

    // The module's factory is called on the first get only, and that result is returned on later
    // calls.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Asks the AppComponent for ApiHelper on each get, not once at build time.
    this.getApiHelperProvider = new ApiHelperProvider(builder.appComponent);

    // With the noOp members injector, nothing is injected into the presenter's fields after its
    // constructor runs.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), getApiHelperProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getApiHelperProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);

    this.brandPresenterProvider =
        BrandPresenter_Factory.create(MembersInjectors.<BrandPresenter>noOp(), getApiHelperProvider);

    this.vehicleBrandListActivityMembersInjector =
        VehicleBrandListActivity_MembersInjector.create(brandPresenterProvider);

    this.vehicleDetailPresenterProvider =
        VehicleDetailPresenter_Factory.create(
            MembersInjectors.<VehicleDetailPresenter>noOp(), getApiHelperProvider);

    this.vehicleDetailActivityMembersInjector =
        VehicleDetailActivity_MembersInjector.create(vehicleDetailPresenterProvider);

    this.submitPresenterProvider =
        SubmitPresenter_Factory.create(MembersInjectors.<SubmitPresenter>noOp(), getApiHelperProvider);

    this.vehicleBindActivityMembersInjector =
        VehicleBindActivity_MembersInjector.create(submitPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the same cached instance on every call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Sets the activity's injected presenter, so it has to run before the activity uses that
    // presenter.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(VehicleBrandListActivity vehicleBrandListActivity) {
    vehicleBrandListActivityMembersInjector.injectMembers(vehicleBrandListActivity);
  }

  @Override
  public void inject(VehicleDetailActivity vehicleDetailActivity) {
    vehicleDetailActivityMembersInjector.injectMembers(vehicleDetailActivity);
  }

  @Override
  public void inject(VehicleBindActivity vehicleBindActivity) {
    vehicleBindActivityMembersInjector.injectMembers(vehicleBindActivity);
  }

  /**
   * Setters reject null right away, and build rejects any dependency that was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, calling build after only activityModule(...) throws IllegalStateException with
     * a message naming AppComponent's canonical class name.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException for a null module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getApiHelper to a Provider, so the factories can call it when they need
   * it.
   */
  private static class ApiHelperProvider implements Provider<ApiHelper> {
    private final AppComponent appComponent;

    ApiHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiHelper get() {
      // A null from getApiHelper becomes a NullPointerException with this message instead of
      // reaching a presenter.
      return Preconditions.checkNotNull(
          appComponent.getApiHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

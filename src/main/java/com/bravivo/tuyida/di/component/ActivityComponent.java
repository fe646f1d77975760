/*
 * Fills the injected fields of the listed activities from ActivityModule plus whatever
 * AppComponent exposes, and hands the module's Activity to dependants; an activity type absent
 * from the inject list cannot be injected by this component.
 */
package com.bravivo.tuyida.di.component;

import android.app.Activity;

import com.bravivo.tuyida.di.module.ActivityModule;
import com.bravivo.tuyida.di.scope.ActivityScope;
import com.bravivo.tuyida.ui.app.SplashActivity;
import com.bravivo.tuyida.ui.main.MainActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBrandListActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleDetailActivity;

import dagger.Component;

/**
 * Scoped with ActivityScope and dependent on AppComponent, like FragmentComponent for fragments.
 */
@ActivityScope
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity bound by ActivityModule.
     */
    Activity getActivity();

    /**
     * Each activity needs its own inject method, because injection is resolved by exact type.
     */
    void inject(SplashActivity splashActivity);

    void inject(MainActivity mainActivity);

    void inject(VehicleBrandListActivity vehicleBrandListActivity);

    void inject(VehicleDetailActivity vehicleDetailActivity);

    void inject(VehicleBindActivity vehicleBindActivity);
}

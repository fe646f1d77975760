/*
 * Dagger component that is a singleton and built from the app and HTTP modules. It exposes the
 * Application and the ApiHelper to components that depend on it, such as the activity component.
 */
package com.bravivo.tuyida.di.component;

import android.app.Application;

import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.di.module.AppModule;
import com.bravivo.tuyida.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        AppModule.class,
        HttpModule.class
})
@Singleton
public interface AppComponent {

    // 提供App的Context
    Application getApplication();

    // The activity component reads this on every presenter creation and rejects a null result with
    // an exception.
    ApiHelper getApiHelper();

}

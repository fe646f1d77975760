package com.bravivo.tuyida;

import android.app.Application;

import com.bravivo.support.util.Utils;
import com.bravivo.tuyida.data.http.ApiService;
import com.bravivo.tuyida.di.component.AppComponent;
import com.bravivo.tuyida.di.component.DaggerAppComponent;
import com.bravivo.tuyida.di.module.AppModule;
import com.bravivo.tuyida.di.module.HttpModule;

import org.litepal.LitePal;

/**
 * Holds the app-wide singletons: the application context, the Dagger AppComponent and the
 * ApiService used for token refreshes.
 */
public class TuyidaApplication extends Application {

    private static TuyidaApplication sInstance;

    private AppComponent mAppComponent;

    private ApiService mApiService;

    public static TuyidaApplication getInstance() {
        // Null until onCreate has run.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since the activities and fragments read the AppComponent through this
        // instance.
        sInstance = this;
        // 工具库和数据库都需要全局Context
        Utils.init(this);
        // Runs after Utils.init, so helpers called during setup already have a context.
        LitePal.initialize(this);

        HttpModule httpModule = new HttpModule();
        // The same HttpModule instance feeds the component and the token service below.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(httpModule)
                .build();

        // AppComponent exposes only ApiHelper, so the service TokenAuthenticator calls is built
        // from the same module methods, on a client of its own.
        mApiService = httpModule.provideUserService(
                httpModule.provideUserRetrofit(httpModule.provideOkHttpClient(), httpModule.provideRetrofitBuild()));
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}

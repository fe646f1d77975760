/*
 * Wires the app-wide object graph: Builder collects AppModule and HttpModule, build() passes
 * itself to the private constructor, and initialize chains the module factories so ApiHelper comes
 * from ApiService, which comes from a Retrofit made from the OkHttpClient and a Retrofit.Builder.
 * Only Application and ApiHelper are exposed; the other providers exist to feed that chain.
 */
package com.bravivo.tuyida.di.component;

import android.app.Application;

import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.ApiService;
import com.bravivo.tuyida.di.module.AppModule;
import com.bravivo.tuyida.di.module.AppModule_ProvideApplicationFactory;
import com.bravivo.tuyida.di.module.HttpModule;
import com.bravivo.tuyida.di.module.HttpModule_ProvideApiHelperFactory;
import com.bravivo.tuyida.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.bravivo.tuyida.di.module.HttpModule_ProvideRetrofitBuildFactory;
import com.bravivo.tuyida.di.module.HttpModule_ProvideUserRetrofitFactory;
import com.bravivo.tuyida.di.module.HttpModule_ProvideUserServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for the app-wide singletons; every binding is @Singleton, so each provider is
 * wrapped in DoubleCheck and built at most once per component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuildProvider;

  private Provider<Retrofit> provideUserRetrofitProvider;

  private Provider<ApiService> provideUserServiceProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private DaggerAppComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; the sole caller, build(), always passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it is created, hence this order.
   */
  private void initialize(final Builder builder) {

    // The Application comes from the AppModule given to the Builder.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule));

    this.provideRetrofitBuildProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuildFactory.create(builder.httpModule));

    // Providers, not values, are handed on, so the client and builder are created only when the
    // Retrofit is first asked for.
    this.provideUserRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideUserRetrofitFactory.create(
                builder.httpModule, provideOkHttpClientProvider, provideRetrofitBuildProvider));

    this.provideUserServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideUserServiceFactory.create(builder.httpModule, provideUserRetrofitProvider));

    // The last link; ApiHelper depends on the rest of the chain through ApiService.
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiHelperFactory.create(builder.httpModule, provideUserServiceProvider));
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public ApiHelper getApiHelper() {
    // The first call triggers the whole chain: ApiService, then Retrofit, then the OkHttpClient
    // and Retrofit.Builder.
    return provideApiHelperProvider.get();
  }

  /**
   * AppModule has no default constructor and must be set; HttpModule is created when not set.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    /**
     * Private so builders are obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    public AppComponent build() {
      // Fails at build time, rather than leaving the Application provider with no module to ask.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Default case: builder().appModule(m).build() gets a new HttpModule().
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here, so build() sees a null module only when the setter was never
      // called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Calling it again replaces the earlier module; the last one set is used.
     */
    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}

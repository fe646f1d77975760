/*
 * Dagger factory for ApiService. Each get() takes a Retrofit from its provider, hands it to
 * HttpModule.provideUserService and refuses null, which links the Retrofit binding to the API
 * interface.
 */
package com.bravivo.tuyida.di.module;

import com.bravivo.tuyida.data.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserServiceFactory implements Factory<ApiService> {
	private final HttpModule module;

	/**
	 * Read again on every get(), so Retrofit reuse follows that provider's scope.
	 */
	private final Provider<Retrofit> retrofitProvider;

	public HttpModule_ProvideUserServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
		assert module != null;
		this.module = module;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public ApiService get() {
		// The Retrofit is obtained first, and a null service throws NullPointerException with this
		// message.
		return Preconditions.checkNotNull(
			module.provideUserService(retrofitProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ApiService> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
		return new HttpModule_ProvideUserServiceFactory(module, retrofitProvider);
	}
}

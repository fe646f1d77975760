/*
 * Dagger factory for ApiHelper. Each get() first pulls an ApiService from its provider, passes it
 * to HttpModule.provideApiHelper and rejects a null result, so the helper is built on top of the
 * Retrofit service chain.
 */
package com.bravivo.tuyida.di.module;

import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
	private final HttpModule module;

	/**
	 * Resolved again on every get(), so whether the same ApiService is reused depends on how that
	 * provider is scoped.
	 */
	private final Provider<ApiService> apiServiceProvider;

	public HttpModule_ProvideApiHelperFactory(HttpModule module, Provider<ApiService> apiServiceProvider) {
		assert module != null;
		this.module = module;
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public ApiHelper get() {
		// The service is fetched before the module call, and a null ApiHelper ends in
		// NullPointerException.
		return Preconditions.checkNotNull(
			module.provideApiHelper(apiServiceProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ApiHelper> create(HttpModule module, Provider<ApiService> apiServiceProvider) {
		return new HttpModule_ProvideApiHelperFactory(module, apiServiceProvider);
	}
}

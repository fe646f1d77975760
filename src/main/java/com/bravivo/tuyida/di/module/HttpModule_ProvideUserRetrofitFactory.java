/*
 * Dagger factory that produces the Retrofit binding by calling HttpModule.provideUserRetrofit with
 * the current client and builder taken from their providers.
 */
package com.bravivo.tuyida.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserRetrofitFactory implements Factory<Retrofit> {
	private final HttpModule module;

	private final Provider<OkHttpClient> okHttpClientProvider;

	private final Provider<Retrofit.Builder> builderProvider;

	/**
	 * These null checks are asserts, so they fire only when the JVM runs with assertions enabled.
	 */
	public HttpModule_ProvideUserRetrofitFactory(
		HttpModule module,
		Provider<OkHttpClient> okHttpClientProvider,
		Provider<Retrofit.Builder> builderProvider) {
		assert module != null;
		this.module = module;
		assert okHttpClientProvider != null;
		this.okHttpClientProvider = okHttpClientProvider;
		assert builderProvider != null;
		this.builderProvider = builderProvider;
	}

	@Override
	public Retrofit get() {
		// Both providers are read on every call, and a null result from the module throws with the
		// message below.
		return Preconditions.checkNotNull(
			module.provideUserRetrofit(okHttpClientProvider.get(), builderProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Retrofit> create(HttpModule module,
		Provider<OkHttpClient> okHttpClientProvider,
		Provider<Retrofit.Builder> builderProvider) {
		return new HttpModule_ProvideUserRetrofitFactory(module, okHttpClientProvider,
			builderProvider);
	}
}

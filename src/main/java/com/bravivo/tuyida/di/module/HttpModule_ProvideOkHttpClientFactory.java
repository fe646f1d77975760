/*
 * Dagger factory for the OkHttpClient binding. Each get() returns whatever
 * HttpModule.provideOkHttpClient builds and refuses null.
 */
package com.bravivo.tuyida.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
	private final HttpModule module;

	public HttpModule_ProvideOkHttpClientFactory(HttpModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public OkHttpClient get() {
		// This factory keeps no instance, so any sharing of one client comes from the scoping
		// wrapped around it.
		return Preconditions.checkNotNull(
			module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OkHttpClient> create(HttpModule module) {
		return new HttpModule_ProvideOkHttpClientFactory(module);
	}
}

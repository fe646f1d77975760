/*
 * Dagger factory for the Retrofit.Builder binding. Each get() returns the module's builder and
 * refuses null.
 */
package com.bravivo.tuyida.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuildFactory implements Factory<Retrofit.Builder> {
	private final HttpModule module;

	public HttpModule_ProvideRetrofitBuildFactory(HttpModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Retrofit.Builder get() {
		// Nothing is cached here, so each call yields whatever provideRetrofitBuild returns at
		// that moment.
		return Preconditions.checkNotNull(
			module.provideRetrofitBuild(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Retrofit.Builder> create(HttpModule module) {
		return new HttpModule_ProvideRetrofitBuildFactory(module);
	}
}

/*
 * Dagger module that builds the app's HTTP stack as singletons: one OkHttpClient with token
 * handling, one Retrofit bound to a fixed base URL with FastJson conversion and RxJava2 call
 * adapters, then the ApiService proxy created from that Retrofit and an ApiHelper that wraps the
 * service.
 */
package com.bravivo.tuyida.di.module;

import com.baronzhang.retrofit2.converter.FastJsonConverterFactory;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.data.http.ApiService;
import com.bravivo.tuyida.data.http.CommonTokenInterceptor;
import com.bravivo.tuyida.data.http.ServerSetting;
import com.bravivo.tuyida.data.http.TokenAuthenticator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class HttpModule {

	private OkHttpClient createOkHttpClient() {
		// Interceptors run in the order they are added, so CommonTokenInterceptor runs before
		// ServerSetting; OkHttp calls the authenticator only when a response asks for
		// authentication.
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		//权限验证
		builder.authenticator(new TokenAuthenticator()).addInterceptor(new CommonTokenInterceptor()).addInterceptor(new ServerSetting());
		return builder.build();
	}

	private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String baseUrl) {
		return builder.baseUrl(baseUrl)
			.client(okHttpClient)
			.addConverterFactory(FastJsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build();
	}

	@Provides
	@Singleton
	public ApiService provideUserService(Retrofit retrofit) {
		return retrofit.create(ApiService.class);
	}

	@Provides
	@Singleton
	public OkHttpClient provideOkHttpClient() {
		return createOkHttpClient();
	}

	@Provides
	@Singleton
	public Retrofit.Builder provideRetrofitBuild() {
		return new Retrofit.Builder();
	}

	@Provides
	@Singleton
	public Retrofit provideUserRetrofit(OkHttpClient okHttpClient, Retrofit.Builder builder) {
		return createRetrofit(builder, okHttpClient, "http://203.0.113.10:9001/api/");
	}

	@Provides
	@Singleton
	public ApiHelper provideApiHelper(ApiService apiService) {
		return new ApiHelper(apiService);
	}

}

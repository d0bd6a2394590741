/*
 * Turns a Retrofit instance from its provider into an HttpService through the component's
 * provideHttpService, re-reading the provider and calling the component on every get().
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.HttpService;

import retrofit2.Retrofit;

public final class HttpServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider retrofitProvider;

	public HttpServiceFactory(ApplicationComponent component, javax.inject.Provider retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public HttpService get()
	{
		// The provider must yield a Retrofit, or the cast throws ClassCastException.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static HttpServiceFactory create(ApplicationComponent component, javax.inject.Provider retrofitProvider)
	{
		return new HttpServiceFactory(component, retrofitProvider);
	}

	public static HttpService provide(ApplicationComponent component, Retrofit retrofit)
	{
		HttpService httpService = component.provideHttpService(retrofit);
		// A null HttpService from the component becomes a NullPointerException here, so dependents
		// never see null.
		dagger.internal.Preconditions.checkNotNullFromProvides(httpService);
		return httpService;
	}
}

/*
 * Yields a StationService by passing a provided Retrofit to the RetrofitServices module's
 * provideStationService; each get() re-reads the provider and calls the module again.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.StationService;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements dagger.internal.Factory
{
	private final RetrofitServices component;

	private final javax.inject.Provider retrofitProvider;

	public RetrofitServiceFactory(RetrofitServices component, javax.inject.Provider retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public StationService get()
	{
		// Retrofit is fetched per call, so whether successive StationService instances share one
		// Retrofit depends on that provider's scope.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static RetrofitServiceFactory create(RetrofitServices component, javax.inject.Provider retrofitProvider)
	{
		return new RetrofitServiceFactory(component, retrofitProvider);
	}

	public static StationService provide(RetrofitServices component, Retrofit retrofit)
	{
		StationService stationService = component.provideStationService(retrofit);
		// A null from the module surfaces as NullPointerException.
		dagger.internal.Preconditions.checkNotNullFromProvides(stationService);
		return stationService;
	}
}

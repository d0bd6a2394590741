package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.StationService;

import retrofit2.Retrofit;

/**
 * Yields a StationService, resolved through RetrofitServices rather than through
 * ApplicationComponent.
 */
public final class RetrofitServiceFactory implements cc0.d_2
{
	private final RetrofitServices component;

	private final gd0.a_2 retrofitProvider;

	public RetrofitServiceFactory(RetrofitServices component, gd0.a_2 retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public StationService get()
	{
		// If the provider yields anything other than a Retrofit, get() throws ClassCastException.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static RetrofitServiceFactory create(RetrofitServices component, gd0.a_2 retrofitProvider)
	{
		return new RetrofitServiceFactory(component, retrofitProvider);
	}

	public static StationService provide(RetrofitServices component, Retrofit retrofit)
	{
		StationService stationService = component.provideStationService(retrofit);
		af0.b_2.k(stationService);
		return stationService;
	}
}

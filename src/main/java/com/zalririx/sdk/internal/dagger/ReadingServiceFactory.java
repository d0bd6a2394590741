package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.TariffService;

import retrofit2.Retrofit;

/**
 * Yields a TariffService built from Retrofit through ApplicationComponent.
 */
public final class ReadingServiceFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 retrofitProvider;

	public ReadingServiceFactory(ApplicationComponent component, gd0.a_2 retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public TariffService get()
	{
		// The provider value must be a Retrofit, or the cast throws.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static ReadingServiceFactory create(ApplicationComponent component, gd0.a_2 retrofitProvider)
	{
		return new ReadingServiceFactory(component, retrofitProvider);
	}

	public static TariffService provide(ApplicationComponent component, Retrofit retrofit)
	{
		TariffService tariffService = component.provideTariffService(retrofit);
		af0.b_2.k(tariffService);
		return tariffService;
	}
}

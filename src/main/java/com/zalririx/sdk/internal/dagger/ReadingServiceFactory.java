/*
 * Produces a TariffService from a provided Retrofit through the component's provideTariffService,
 * with a fresh provider read and component call on each get().
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.TariffService;

import retrofit2.Retrofit;

public final class ReadingServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider retrofitProvider;

	public ReadingServiceFactory(ApplicationComponent component, javax.inject.Provider retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public TariffService get()
	{
		// A provider yielding something other than Retrofit fails here with ClassCastException.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static ReadingServiceFactory create(ApplicationComponent component, javax.inject.Provider retrofitProvider)
	{
		return new ReadingServiceFactory(component, retrofitProvider);
	}

	public static TariffService provide(ApplicationComponent component, Retrofit retrofit)
	{
		TariffService tariffService = component.provideTariffService(retrofit);
		// Null from the component becomes a NullPointerException, keeping null out of the graph.
		dagger.internal.Preconditions.checkNotNullFromProvides(tariffService);
		return tariffService;
	}
}

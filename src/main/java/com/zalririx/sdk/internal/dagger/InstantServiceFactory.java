/*
 * Builds an InstantService from a provided Retrofit, delegating to a RetrofitServices module
 * rather than the ApplicationComponent that most of the other factories here use.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.InstantService;

import retrofit2.Retrofit;

public final class InstantServiceFactory implements dagger.internal.Factory
{
	private final RetrofitServices component;

	private final javax.inject.Provider retrofitProvider;

	public InstantServiceFactory(RetrofitServices component, javax.inject.Provider retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public InstantService get()
	{
		// Every get() fetches a Retrofit again; any reuse depends on how that provider is scoped.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static InstantServiceFactory create(RetrofitServices component, javax.inject.Provider retrofitProvider)
	{
		return new InstantServiceFactory(component, retrofitProvider);
	}

	public static InstantService provide(RetrofitServices component, Retrofit retrofit)
	{
		InstantService instantService = component.provideInstantService(retrofit);
		// Fails fast with NullPointerException when the module returns null.
		dagger.internal.Preconditions.checkNotNullFromProvides(instantService);
		return instantService;
	}
}

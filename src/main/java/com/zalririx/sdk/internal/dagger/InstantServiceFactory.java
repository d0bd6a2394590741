package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.InstantService;

import retrofit2.Retrofit;

/**
 * Resolves an InstantService through RetrofitServices from a single Retrofit provider.
 */
public final class InstantServiceFactory implements cc0.d_2
{
	private final RetrofitServices component;

	private final gd0.a_2 retrofitProvider;

	public InstantServiceFactory(RetrofitServices component, gd0.a_2 retrofitProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public InstantService get()
	{
		// A provider value that is not a Retrofit throws ClassCastException here.
		return provide(component, (Retrofit) retrofitProvider.get());
	}

	public static InstantServiceFactory create(RetrofitServices component, gd0.a_2 retrofitProvider)
	{
		return new InstantServiceFactory(component, retrofitProvider);
	}

	public static InstantService provide(RetrofitServices component, Retrofit retrofit)
	{
		InstantService instantService = component.provideInstantService(retrofit);
		af0.b_2.k(instantService);
		return instantService;
	}
}

package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.companion.CompanionPassManager;
import com.zalririx.sdk.internal.adapters.https.adapters.HttpService;

/**
 * Depends on HttpService, so its provider must resolve one. A value of the wrong type fails the
 * cast in get().
 */
public final class CompanionPassManagerFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 httpServiceProvider;

	public CompanionPassManagerFactory(ApplicationComponent component, gd0.a_2 httpServiceProvider)
	{
		this.component = component;
		this.httpServiceProvider = httpServiceProvider;
	}

	@Override
	public CompanionPassManager get()
	{
		return provide(component, (HttpService) httpServiceProvider.get());
	}

	public static CompanionPassManagerFactory create(ApplicationComponent component, gd0.a_2 httpServiceProvider)
	{
		return new CompanionPassManagerFactory(component, httpServiceProvider);
	}

	public static CompanionPassManager provide(ApplicationComponent component, HttpService httpService)
	{
		// provide can be called directly with a ready HttpService, which bypasses the provider.
		CompanionPassManager companionPassManager = component.provideCompanionPassManager(httpService);
		af0.b_2.k(companionPassManager);
		return companionPassManager;
	}
}

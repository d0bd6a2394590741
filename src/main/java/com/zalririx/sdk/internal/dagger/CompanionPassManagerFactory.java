/*
 * Supplies a CompanionPassManager for Dagger by pulling an HttpService from the injected provider
 * and passing it to the component's provideCompanionPassManager. get() does no caching of its own,
 * so each call reaches the provider and the component again.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.companion.CompanionPassManager;
import com.zalririx.sdk.internal.adapters.https.adapters.HttpService;

public final class CompanionPassManagerFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider httpServiceProvider;

	public CompanionPassManagerFactory(ApplicationComponent component, javax.inject.Provider httpServiceProvider)
	{
		this.component = component;
		this.httpServiceProvider = httpServiceProvider;
	}

	@Override
	public CompanionPassManager get()
	{
		return provide(component, (HttpService) httpServiceProvider.get());
	}

	public static CompanionPassManagerFactory create(ApplicationComponent component, javax.inject.Provider httpServiceProvider)
	{
		return new CompanionPassManagerFactory(component, httpServiceProvider);
	}

	public static CompanionPassManager provide(ApplicationComponent component, HttpService httpService)
	{
		CompanionPassManager companionPassManager = component.provideCompanionPassManager(httpService);
		// Throws NullPointerException if the component returned null, so this factory never hands
		// out null.
		dagger.internal.Preconditions.checkNotNullFromProvides(companionPassManager);
		return companionPassManager;
	}
}

/*
 * Builds a CompatibilityService for Dagger from a CompatibilityAdapter and a Function1, both
 * fetched fresh from their providers on every get() and passed to the component's
 * provideCompatibilityService. The static create and provide let callers build the factory or
 * invoke the provision directly without an instance.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.CompatibilityAdapter;
import com.zalririx.sdk.internal.services.compatibility.CompatibilityService;

import kotlin.jvm.functions.Function1;

public final class CompatibilityServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider compatibilityAdapterProvider;

	private final javax.inject.Provider functionProvider;

	public CompatibilityServiceFactory(ApplicationComponent component,
									   javax.inject.Provider compatibilityAdapterProvider,
									   javax.inject.Provider functionProvider)
	{
		this.component = component;
		this.compatibilityAdapterProvider = compatibilityAdapterProvider;
		this.functionProvider = functionProvider;
	}

	@Override
	public CompatibilityService get()
	{
		// The casts assume each provider yields the declared type; a provider bound to another
		// type fails here with ClassCastException.
		return provide(component, (CompatibilityAdapter) compatibilityAdapterProvider.get(),
				(Function1) functionProvider.get());
	}

	public static CompatibilityServiceFactory create(ApplicationComponent component,
													 javax.inject.Provider compatibilityAdapterProvider,
													 javax.inject.Provider functionProvider)
	{
		return new CompatibilityServiceFactory(component, compatibilityAdapterProvider, functionProvider);
	}

	public static CompatibilityService provide(ApplicationComponent component,
											   CompatibilityAdapter compatibilityAdapter, Function1 function)
	{
		CompatibilityService compatibilityService = component.provideCompatibilityService(compatibilityAdapter,
				function);
		// A null from the component is rejected with NullPointerException rather than returned.
		dagger.internal.Preconditions.checkNotNullFromProvides(compatibilityService);
		return compatibilityService;
	}
}

package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.CompatibilityAdapter;
import com.zalririx.sdk.internal.services.compatibility.CompatibilityService;

import kotlin.jvm.functions.Function1;

/**
 * Combines a CompatibilityAdapter with a Function1 whose type is checked only as Function1.
 */
public final class CompatibilityServiceFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 compatibilityAdapterProvider;

	private final gd0.a_2 functionProvider;

	public CompatibilityServiceFactory(ApplicationComponent component,
									   gd0.a_2 compatibilityAdapterProvider,
									   gd0.a_2 functionProvider)
	{
		this.component = component;
		this.compatibilityAdapterProvider = compatibilityAdapterProvider;
		this.functionProvider = functionProvider;
	}

	@Override
	public CompatibilityService get()
	{
		// Providers resolve in order, adapter first and then function. A cast failure on the
		// adapter means the function provider is never resolved.
		return provide(component, (CompatibilityAdapter) compatibilityAdapterProvider.get(),
				(Function1) functionProvider.get());
	}

	public static CompatibilityServiceFactory create(ApplicationComponent component,
													 gd0.a_2 compatibilityAdapterProvider,
													 gd0.a_2 functionProvider)
	{
		return new CompatibilityServiceFactory(component, compatibilityAdapterProvider, functionProvider);
	}

	public static CompatibilityService provide(ApplicationComponent component,
											   CompatibilityAdapter compatibilityAdapter, Function1 function)
	{
		CompatibilityService compatibilityService = component.provideCompatibilityService(compatibilityAdapter,
				function);
		af0.b_2.k(compatibilityService);
		return compatibilityService;
	}
}

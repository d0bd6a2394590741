package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.telemetry.TelemetryService;

import kotlin.jvm.functions.Function1;

/**
 * The product is itself a Function1, so consumers receive a callable rather than a service object.
 */
public final class TelemetryHandlerFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 flowProvider;

	private final gd0.a_2 coroutineScopeProvider;

	private final gd0.a_2 telemetryProvider;

	private final gd0.a_2 atomicFlagProvider;

	public TelemetryHandlerFactory(ApplicationComponent component, gd0.a_2 flowProvider,
								   gd0.a_2 coroutineScopeProvider,
								   gd0.a_2 telemetryProvider,
								   gd0.a_2 atomicFlagProvider)
	{
		this.component = component;
		this.flowProvider = flowProvider;
		this.coroutineScopeProvider = coroutineScopeProvider;
		this.telemetryProvider = telemetryProvider;
		this.atomicFlagProvider = atomicFlagProvider;
	}

	@Override
	public Function1 get()
	{
		// Four providers are resolved and cast left to right. The flow and atomic-flag casts use
		// short-named types that must match exactly.
		return provide(component, (kotlinx.coroutines.flow.r_2) flowProvider.get(),
				(kotlinx.coroutines.g0_2) coroutineScopeProvider.get(),
				(TelemetryService) telemetryProvider.get(), (u7.a_2) atomicFlagProvider.get());
	}

	public static TelemetryHandlerFactory create(ApplicationComponent component, gd0.a_2 flowProvider,
												 gd0.a_2 coroutineScopeProvider,
												 gd0.a_2 telemetryProvider,
												 gd0.a_2 atomicFlagProvider)
	{
		return new TelemetryHandlerFactory(component, flowProvider, coroutineScopeProvider, telemetryProvider,
				atomicFlagProvider);
	}

	public static Function1 provide(ApplicationComponent component, kotlinx.coroutines.flow.r_2 flow,
									kotlinx.coroutines.g0_2 coroutineScope,
									TelemetryService telemetry, u7.a_2 atomicFlag)
	{
		// Each get() call returns whatever the component builds for these four inputs.
		Function1 function = component.provideTelemetryHandler(flow, coroutineScope, telemetry, atomicFlag);
		af0.b_2.k(function);
		return function;
	}
}

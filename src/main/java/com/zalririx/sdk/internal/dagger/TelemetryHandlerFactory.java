/*
 * Produces a Function1 for Dagger by passing four provided values, held by flowProvider,
 * coroutineScopeProvider, telemetryProvider and atomicFlagProvider, to the component's
 * provideTelemetryHandler. The result is typed only as raw Function1, so nothing here fixes what
 * it accepts or returns; each get() asks the component again and rejects null.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.telemetry.TelemetryService;

import kotlin.jvm.functions.Function1;

public final class TelemetryHandlerFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider flowProvider;

	private final javax.inject.Provider coroutineScopeProvider;

	private final javax.inject.Provider telemetryProvider;

	private final javax.inject.Provider atomicFlagProvider;

	public TelemetryHandlerFactory(ApplicationComponent component, javax.inject.Provider flowProvider,
								   javax.inject.Provider coroutineScopeProvider,
								   javax.inject.Provider telemetryProvider,
								   javax.inject.Provider atomicFlagProvider)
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
		// Each provider is cast to the type at its position in provide, so providers must be given
		// to create in constructor order or the cast throws ClassCastException.
		return provide(component, (kotlinx.coroutines.flow.r_2) flowProvider.get(),
				(kotlinx.coroutines.g0_2) coroutineScopeProvider.get(),
				(TelemetryService) telemetryProvider.get(), (u7.a_2) atomicFlagProvider.get());
	}

	public static TelemetryHandlerFactory create(ApplicationComponent component, javax.inject.Provider flowProvider,
												 javax.inject.Provider coroutineScopeProvider,
												 javax.inject.Provider telemetryProvider,
												 javax.inject.Provider atomicFlagProvider)
	{
		return new TelemetryHandlerFactory(component, flowProvider, coroutineScopeProvider, telemetryProvider,
				atomicFlagProvider);
	}

	public static Function1 provide(ApplicationComponent component, kotlinx.coroutines.flow.r_2 flow,
									kotlinx.coroutines.g0_2 coroutineScope,
									TelemetryService telemetry, u7.a_2 atomicFlag)
	{
		Function1 function = component.provideTelemetryHandler(flow, coroutineScope, telemetry, atomicFlag);
		// Throws NullPointerException if the component returns null, so injection points receiving
		// this Function1 never get null.
		dagger.internal.Preconditions.checkNotNullFromProvides(function);
		return function;
	}
}

/*
 * Assembles a StationLookup for Dagger from nine provided dependencies, among them a
 * PositionProvider, a StationService, a DeviceInfo, a BeaconScanner and a StationLookupInformer,
 * and passes them to the component's provideStationLookup. get() reads each provider once per
 * call, casts its value to the type expected at that position, and forwards the values in the
 * order provide declares. The result is null-checked before it is returned, and nothing is cached
 * between calls.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.StationService;
import com.zalririx.sdk.internal.services.beacons.BeaconScanner;
import com.zalririx.sdk.internal.services.device.DeviceInfo;
import com.zalririx.sdk.internal.services.position.PositionProvider;
import com.zalririx.sdk.internal.services.state.StationLookupInformer;
import com.zalririx.sdk.internal.services.station.StationLookup;
import com.zalririx.sdk.internal.utils.WallClock;
import com.zalririx.sdk.internal.utils.DispatcherProvider;

import kotlin.jvm.functions.Function1;

public final class StationServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider positionProvider;

	private final javax.inject.Provider stationServiceProvider;

	/**
	 * Cast in get() to WallClock and passed as the appUtils argument of provide.
	 */
	private final javax.inject.Provider appUtilsProvider;

	private final javax.inject.Provider deviceInfoProvider;

	private final javax.inject.Provider beaconScannerProvider;

	/**
	 * Its value is passed through unchanged as provide's coroutineScope argument.
	 */
	private final javax.inject.Provider coroutineScopeProvider;

	/**
	 * Cast in get() to DispatcherProvider and passed as the clock argument of provide.
	 */
	private final javax.inject.Provider clockProvider;

	/**
	 * A raw Function1, so its parameter types are not checked at this step.
	 */
	private final javax.inject.Provider functionProvider;

	private final javax.inject.Provider stationLookupInformerProvider;

	public StationServiceFactory(ApplicationComponent component, javax.inject.Provider positionProvider,
								 javax.inject.Provider stationServiceProvider,
								 javax.inject.Provider appUtilsProvider, javax.inject.Provider deviceInfoProvider,
								 javax.inject.Provider beaconScannerProvider,
								 javax.inject.Provider coroutineScopeProvider, javax.inject.Provider clockProvider,
								 javax.inject.Provider functionProvider,
								 javax.inject.Provider stationLookupInformerProvider)
	{
		this.component = component;
		this.positionProvider = positionProvider;
		this.stationServiceProvider = stationServiceProvider;
		this.appUtilsProvider = appUtilsProvider;
		this.deviceInfoProvider = deviceInfoProvider;
		this.beaconScannerProvider = beaconScannerProvider;
		this.coroutineScopeProvider = coroutineScopeProvider;
		this.clockProvider = clockProvider;
		this.functionProvider = functionProvider;
		this.stationLookupInformerProvider = stationLookupInformerProvider;
	}

	@Override
	public StationLookup get()
	{
		// The positional casts are what bind each provider to a type; supplying providers to
		// create in a different order than the constructor lists them still compiles, and a
		// provider whose value does not match the cast at its position throws ClassCastException
		// on the first get().
		return provide(component, (PositionProvider) positionProvider.get(),
				(StationService) stationServiceProvider.get(), (WallClock) appUtilsProvider.get(),
				(DeviceInfo) deviceInfoProvider.get(), (BeaconScanner) beaconScannerProvider.get(),
				(kotlinx.coroutines.g0_2) coroutineScopeProvider.get(), (DispatcherProvider) clockProvider.get(),
				(Function1) functionProvider.get(), (StationLookupInformer) stationLookupInformerProvider.get());
	}

	public static StationServiceFactory create(ApplicationComponent component, javax.inject.Provider positionProvider,
											   javax.inject.Provider stationServiceProvider,
											   javax.inject.Provider appUtilsProvider,
											   javax.inject.Provider deviceInfoProvider,
											   javax.inject.Provider beaconScannerProvider,
											   javax.inject.Provider coroutineScopeProvider,
											   javax.inject.Provider clockProvider, javax.inject.Provider functionProvider,
											   javax.inject.Provider stationLookupInformerProvider)
	{
		return new StationServiceFactory(component, positionProvider, stationServiceProvider, appUtilsProvider,
				deviceInfoProvider, beaconScannerProvider, coroutineScopeProvider, clockProvider, functionProvider,
				stationLookupInformerProvider);
	}

	/**
	 * Static entry point taking the nine values directly, so callers that already hold them skip
	 * the providers; argument order follows the component's provideStationLookup.
	 */
	public static StationLookup provide(ApplicationComponent component,
										PositionProvider position, StationService stationService,
										WallClock appUtils, DeviceInfo deviceInfo, BeaconScanner beaconScanner,
										kotlinx.coroutines.g0_2 coroutineScope,
										DispatcherProvider clock, Function1 function,
										StationLookupInformer stationLookupInformer)
	{
		StationLookup stationLookup = component.provideStationLookup(position, stationService, appUtils,
				deviceInfo, beaconScanner, coroutineScope, clock, function, stationLookupInformer);
		// A null StationLookup from the component throws NullPointerException here instead of
		// propagating.
		dagger.internal.Preconditions.checkNotNullFromProvides(stationLookup);
		return stationLookup;
	}
}

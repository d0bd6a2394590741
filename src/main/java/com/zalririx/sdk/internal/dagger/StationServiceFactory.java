package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.StationService;
import com.zalririx.sdk.internal.services.beacons.BeaconScanner;
import com.zalririx.sdk.internal.services.device.DeviceInfo;
import com.zalririx.sdk.internal.services.position.PositionProvider;
import com.zalririx.sdk.internal.services.state.StationLookupInformer;
import com.zalririx.sdk.internal.services.station.StationLookup;
import com.zalririx.sdk.internal.utils.AppUtils;
import com.zalririx.sdk.internal.utils.Clock2;

import kotlin.jvm.functions.Function1;

/**
 * Assembles a StationLookup from nine providers plus the component, the largest set in this group.
 */
public final class StationServiceFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 positionProvider;

	private final gd0.a_2 stationServiceProvider;

	private final gd0.a_2 appUtilsProvider;

	private final gd0.a_2 deviceInfoProvider;

	private final gd0.a_2 beaconScannerProvider;

	private final gd0.a_2 coroutineScopeProvider;

	private final gd0.a_2 clockProvider;

	private final gd0.a_2 functionProvider;

	private final gd0.a_2 stationLookupInformerProvider;

	/**
	 * The constructor, create and provide all share one parameter order. Reordering one without
	 * the others hands values to the wrong parameters.
	 */
	public StationServiceFactory(ApplicationComponent component, gd0.a_2 positionProvider,
								 gd0.a_2 stationServiceProvider,
								 gd0.a_2 appUtilsProvider, gd0.a_2 deviceInfoProvider,
								 gd0.a_2 beaconScannerProvider,
								 gd0.a_2 coroutineScopeProvider, gd0.a_2 clockProvider,
								 gd0.a_2 functionProvider,
								 gd0.a_2 stationLookupInformerProvider)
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
		// All nine providers resolve left to right on every call. The function provider is cast
		// only to Function1, so swapping it with another Function1 provider would compile and run
		// unnoticed.
		return provide(component, (PositionProvider) positionProvider.get(),
				(StationService) stationServiceProvider.get(), (AppUtils) appUtilsProvider.get(),
				(DeviceInfo) deviceInfoProvider.get(), (BeaconScanner) beaconScannerProvider.get(),
				(kotlinx.coroutines.g0_2) coroutineScopeProvider.get(), (Clock2) clockProvider.get(),
				(Function1) functionProvider.get(), (StationLookupInformer) stationLookupInformerProvider.get());
	}

	public static StationServiceFactory create(ApplicationComponent component, gd0.a_2 positionProvider,
											   gd0.a_2 stationServiceProvider,
											   gd0.a_2 appUtilsProvider,
											   gd0.a_2 deviceInfoProvider,
											   gd0.a_2 beaconScannerProvider,
											   gd0.a_2 coroutineScopeProvider,
											   gd0.a_2 clockProvider, gd0.a_2 functionProvider,
											   gd0.a_2 stationLookupInformerProvider)
	{
		return new StationServiceFactory(component, positionProvider, stationServiceProvider, appUtilsProvider,
				deviceInfoProvider, beaconScannerProvider, coroutineScopeProvider, clockProvider, functionProvider,
				stationLookupInformerProvider);
	}

	public static StationLookup provide(ApplicationComponent component,
										PositionProvider position, StationService stationService,
										AppUtils appUtils, DeviceInfo deviceInfo, BeaconScanner beaconScanner,
										kotlinx.coroutines.g0_2 coroutineScope,
										Clock2 clock, Function1 function,
										StationLookupInformer stationLookupInformer)
	{
		// provideStationLookup receives the same nine values, in the same order as the parameters
		// of provide.
		StationLookup stationLookup = component.provideStationLookup(position, stationService, appUtils,
				deviceInfo, beaconScanner, coroutineScope, clock, function, stationLookupInformer);
		af0.b_2.k(stationLookup);
		return stationLookup;
	}
}

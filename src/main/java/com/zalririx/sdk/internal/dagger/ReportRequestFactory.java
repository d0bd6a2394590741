/*
 * Builds a ReportRequest for Dagger from five provided values, a Retrofit, ResourceUtils,
 * SystemUtils, a TelemetryService and the value held by coroutineScopeProvider, all handed to the
 * RetrofitServices module's provideReportRequest. Each get() reads every provider once, in that
 * fixed order, and passes the results straight through; create and provide are static shortcuts. A
 * null result is rejected before it reaches callers.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.ReportRequest;
import com.zalririx.sdk.internal.telemetry.TelemetryService;
import com.zalririx.sdk.internal.utils.ResourceUtils;
import com.zalririx.sdk.internal.utils.SystemUtils;

import retrofit2.Retrofit;

public final class ReportRequestFactory implements dagger.internal.Factory
{
	private final RetrofitServices component;

	private final javax.inject.Provider retrofitProvider;

	private final javax.inject.Provider resourceUtilsProvider;

	private final javax.inject.Provider systemUtilsProvider;

	private final javax.inject.Provider telemetryProvider;

	private final javax.inject.Provider coroutineScopeProvider;

	public ReportRequestFactory(RetrofitServices component, javax.inject.Provider retrofitProvider,
								javax.inject.Provider resourceUtilsProvider, javax.inject.Provider systemUtilsProvider,
								javax.inject.Provider telemetryProvider, javax.inject.Provider coroutineScopeProvider)
	{
		this.component = component;
		this.retrofitProvider = retrofitProvider;
		this.resourceUtilsProvider = resourceUtilsProvider;
		this.systemUtilsProvider = systemUtilsProvider;
		this.telemetryProvider = telemetryProvider;
		this.coroutineScopeProvider = coroutineScopeProvider;
	}

	@Override
	public ReportRequest get()
	{
		// Providers must be passed to create in the constructor's order, because each is cast to a
		// fixed type here; a mismatched pairing throws ClassCastException on the first get().
		return provide(component, (Retrofit) retrofitProvider.get(), (ResourceUtils) resourceUtilsProvider.get(),
				(SystemUtils) systemUtilsProvider.get(), (TelemetryService) telemetryProvider.get(),
				(kotlinx.coroutines.g0_2) coroutineScopeProvider.get());
	}

	public static ReportRequestFactory create(RetrofitServices component, javax.inject.Provider retrofitProvider,
											  javax.inject.Provider resourceUtilsProvider,
											  javax.inject.Provider systemUtilsProvider,
											  javax.inject.Provider telemetryProvider,
											  javax.inject.Provider coroutineScopeProvider)
	{
		return new ReportRequestFactory(component, retrofitProvider, resourceUtilsProvider, systemUtilsProvider,
				telemetryProvider, coroutineScopeProvider);
	}

	/**
	 * Can be called directly with ready dependencies, skipping all five providers.
	 */
	public static ReportRequest provide(RetrofitServices component, Retrofit retrofit,
										ResourceUtils resourceUtils, SystemUtils systemUtils,
										TelemetryService telemetry, kotlinx.coroutines.g0_2 coroutineScope)
	{
		ReportRequest reportRequest = component.provideReportRequest(retrofit, resourceUtils, systemUtils,
				telemetry, coroutineScope);
		// Throws NullPointerException if the module returns null.
		dagger.internal.Preconditions.checkNotNullFromProvides(reportRequest);
		return reportRequest;
	}
}

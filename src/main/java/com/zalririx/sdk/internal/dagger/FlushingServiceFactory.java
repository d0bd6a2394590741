/*
 * Assembles an EventsBatchFlusher for Dagger from an EventsSqliteAdapter, an EventsHttpAdapter, a
 * JourneyTrackingService and a Function1. get() pulls each from its provider in constructor order
 * and passes them to the component's provideEventsBatchFlusher, whose result is checked for null.
 * No instance is kept, so every get() goes to the component afresh.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.EventsHttpAdapter;
import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter;
import com.zalririx.sdk.internal.services.tracking.JourneyTrackingService;
import com.zalririx.sdk.internal.services.tracking.flushing.EventsBatchFlusher;

import kotlin.jvm.functions.Function1;

public final class FlushingServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider sqliteAdapterProvider;

	private final javax.inject.Provider httpAdapterProvider;

	private final javax.inject.Provider journeyTrackingProvider;

	/**
	 * Cast to raw Function1, so no parameter or result types are checked at this point.
	 */
	private final javax.inject.Provider stateChangeListenerProvider;

	public FlushingServiceFactory(ApplicationComponent component, javax.inject.Provider sqliteAdapterProvider,
								  javax.inject.Provider httpAdapterProvider, javax.inject.Provider journeyTrackingProvider,
								  javax.inject.Provider stateChangeListenerProvider)
	{
		this.component = component;
		this.sqliteAdapterProvider = sqliteAdapterProvider;
		this.httpAdapterProvider = httpAdapterProvider;
		this.journeyTrackingProvider = journeyTrackingProvider;
		this.stateChangeListenerProvider = stateChangeListenerProvider;
	}

	@Override
	public EventsBatchFlusher get()
	{
		// Each provider's get() runs once per call here; an unscoped Dagger provider therefore
		// hands each flusher fresh dependencies.
		return provide(component, (EventsSqliteAdapter) sqliteAdapterProvider.get(),
				(EventsHttpAdapter) httpAdapterProvider.get(), (JourneyTrackingService) journeyTrackingProvider.get(),
				(Function1) stateChangeListenerProvider.get());
	}

	/**
	 * Argument order must match the constructor, since each provider is later cast to a fixed
	 * type.
	 */
	public static FlushingServiceFactory create(ApplicationComponent component, javax.inject.Provider sqliteAdapterProvider,
												javax.inject.Provider httpAdapterProvider,
												javax.inject.Provider journeyTrackingProvider,
												javax.inject.Provider stateChangeListenerProvider)
	{
		return new FlushingServiceFactory(component, sqliteAdapterProvider, httpAdapterProvider,
				journeyTrackingProvider, stateChangeListenerProvider);
	}

	public static EventsBatchFlusher provide(ApplicationComponent component,
											 EventsSqliteAdapter sqliteAdapter, EventsHttpAdapter httpAdapter,
											 JourneyTrackingService journeyTracking, Function1 stateChangeListener)
	{
		EventsBatchFlusher eventsBatchFlusher = component.provideEventsBatchFlusher(sqliteAdapter, httpAdapter,
				journeyTracking, stateChangeListener);
		// Rejects a null flusher with NullPointerException instead of passing it on to dependents.
		dagger.internal.Preconditions.checkNotNullFromProvides(eventsBatchFlusher);
		return eventsBatchFlusher;
	}
}

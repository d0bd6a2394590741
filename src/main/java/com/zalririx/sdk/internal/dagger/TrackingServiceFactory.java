/*
 * Supplies a TrackingService2 assembled by ApplicationComponent.provideTrackingService from a
 * TrackingHttpAdapter, an EventsHttpAdapter, a Tracker and a g0_2 value. get() pulls one value
 * from each provider in constructor order and hands them to the static provideTrackingService.
 * Nothing is cached, so each get() reaches the component again.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.EventsHttpAdapter;
import com.zalririx.sdk.internal.adapters.https.adapters.TrackingHttpAdapter;
import com.zalririx.sdk.internal.services.tracking.TrackingService2;
import com.zalririx.sdk.internal.services.tracking.Tracker;

import dagger.internal.Provider;
import kotlinx.coroutines.g0_2;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class TrackingServiceFactory implements Factory<TrackingService2> {
    /**
     * Holds the EventsHttpAdapter, which the component receives as its second argument.
     */
    private final Provider<EventsHttpAdapter> adapterProvider;
    private final ApplicationComponent component;
    /**
     * Named clientProvider, but it yields a TrackingHttpAdapter, which goes to the component as
     * its first argument.
     */
    private final Provider<TrackingHttpAdapter> clientProvider;
    private final Provider<g0_2> dispatcherProvider;
    private final Provider<Tracker> trackerProvider;

    /**
     * The constructor order is client, adapter, tracker, dispatcher, which differs from the field
     * order. create() and get() keep the constructor order. Each slot has its own type, so a
     * misordered call fails to compile.
     */
    public TrackingServiceFactory(ApplicationComponent component, Provider<TrackingHttpAdapter> clientProvider, Provider<EventsHttpAdapter> adapterProvider, Provider<Tracker> trackerProvider, Provider<g0_2> dispatcherProvider) {
        this.component = component;
        this.clientProvider = clientProvider;
        this.adapterProvider = adapterProvider;
        this.trackerProvider = trackerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public TrackingService2 get() {
        return provideTrackingService(this.component, this.clientProvider.get(), this.adapterProvider.get(), this.trackerProvider.get(), this.dispatcherProvider.get());
    }

    public static TrackingServiceFactory create(ApplicationComponent component, Provider<TrackingHttpAdapter> clientProvider, Provider<EventsHttpAdapter> adapterProvider, Provider<Tracker> trackerProvider, Provider<g0_2> dispatcherProvider) {
        return new TrackingServiceFactory(component, clientProvider, adapterProvider, trackerProvider, dispatcherProvider);
    }

    /**
     * Static so that callers already holding the four dependencies can build the service without a
     * factory instance. The module result goes through Preconditions2.checkNotNull before it is
     * returned.
     */
    public static TrackingService2 provideTrackingService(ApplicationComponent component, TrackingHttpAdapter client, EventsHttpAdapter adapter, Tracker tracker, g0_2 dispatcher) {
        TrackingService2 trackingService = component.provideTrackingService(client, adapter, tracker, dispatcher);
        Preconditions2.checkNotNull(trackingService);
        return trackingService;
    }
}

/*
 * On each get() it reads four raw providers, casts their values and hands them, with the
 * component, to provideTracking. That method throws NullPointerException if the component's
 * provideTrackingService returns null. Nothing is cached, so reuse of the TrackingService is up to
 * the component and the providers passed in.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.scheduling.SchedulingService;
import com.zalririx.sdk.internal.services.tracking.TrackingService;
import com.zalririx.sdk.internal.services.tracking.journey.dependencies.JourneyDependencies;
import com.zalririx.sdk.internal.utils.DispatcherProvider;

/**
 * Supplies the TrackingService from journey dependencies, a scheduling service, a coroutine scope
 * and a DispatcherProvider.
 */
public final class TrackingFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    /**
     * Named clockProvider but cast to DispatcherProvider in get().
     */
    private final javax.inject.Provider clockProvider;
    private final javax.inject.Provider dependenciesProvider;
    private final javax.inject.Provider schedulingProvider;
    /**
     * Yields the coroutine scope, cast to kotlinx.coroutines.g0_2.
     */
    private final javax.inject.Provider scopeProvider;

    /**
     * Provider order is dependencies, scheduling, scope, clock, matching the casts in get(). A
     * swap compiles but fails at get() with ClassCastException.
     */
    public TrackingFactory(ApplicationComponent component, javax.inject.Provider dependencies, javax.inject.Provider scheduling, javax.inject.Provider scope, javax.inject.Provider clock) {
        this.component = component;
        this.dependenciesProvider = dependencies;
        this.schedulingProvider = scheduling;
        this.scopeProvider = scope;
        this.clockProvider = clock;
    }

    @Override
    public TrackingService get() {
        return provideTracking(this.component, (JourneyDependencies) this.dependenciesProvider.get(), (SchedulingService) this.schedulingProvider.get(), (kotlinx.coroutines.g0_2) this.scopeProvider.get(), (DispatcherProvider) this.clockProvider.get());
    }

    public static TrackingFactory create(ApplicationComponent component, javax.inject.Provider dependencies, javax.inject.Provider scheduling, javax.inject.Provider scope, javax.inject.Provider clock) {
        return new TrackingFactory(component, dependencies, scheduling, scope, clock);
    }

    /**
     * Static form for callers that already hold the four values; it adds only the null check.
     */
    public static TrackingService provideTracking(ApplicationComponent instance, JourneyDependencies journeyDependencies, SchedulingService schedulingService, kotlinx.coroutines.g0_2 scope, DispatcherProvider clock) {
        TrackingService trackingService = instance.provideTrackingService(journeyDependencies, schedulingService, scope, clock);
        dagger.internal.Preconditions.checkNotNullFromProvides(trackingService);
        return trackingService;
    }
}

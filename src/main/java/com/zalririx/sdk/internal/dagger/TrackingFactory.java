package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.scheduling.SchedulingService;
import com.zalririx.sdk.internal.services.tracking.TrackingService;
import com.zalririx.sdk.internal.services.tracking.journey.dependencies.JourneyDependencies;
import com.zalririx.sdk.internal.utils.Clock2;

/**
 * Supplies the TrackingService from journey dependencies, a scheduling service, a coroutine scope
 * and a Clock2.
 */
public final class TrackingFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 clockProvider;
    private final gd0.a_2 dependenciesProvider;
    private final gd0.a_2 schedulingProvider;
    private final gd0.a_2 scopeProvider;

    /**
     * Order is dependencies, scheduling, scope, clock. All providers share one type, so only the
     * casts in get() catch a swap, and only at call time.
     */
    public TrackingFactory(ApplicationComponent component, gd0.a_2 dependencies, gd0.a_2 scheduling, gd0.a_2 scope, gd0.a_2 clock) {
        this.component = component;
        this.dependenciesProvider = dependencies;
        this.schedulingProvider = scheduling;
        this.scopeProvider = scope;
        this.clockProvider = clock;
    }

    @Override
    public TrackingService get() {
        // No service is cached here, and each call gathers its arguments anew from the providers.
        return provideTracking(this.component, (JourneyDependencies) this.dependenciesProvider.get(), (SchedulingService) this.schedulingProvider.get(), (kotlinx.coroutines.g0_2) this.scopeProvider.get(), (Clock2) this.clockProvider.get());
    }

    public static TrackingFactory create(ApplicationComponent component, gd0.a_2 dependencies, gd0.a_2 scheduling, gd0.a_2 scope, gd0.a_2 clock) {
        return new TrackingFactory(component, dependencies, scheduling, scope, clock);
    }

    public static TrackingService provideTracking(ApplicationComponent instance, JourneyDependencies journeyDependencies, SchedulingService schedulingService, kotlinx.coroutines.g0_2 scope, Clock2 clock) {
        TrackingService trackingService = instance.provideTrackingService(journeyDependencies, schedulingService, scope, clock);
        af0.b_2.k(trackingService);
        return trackingService;
    }
}

package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.tracking.journey.dependencies.JourneyDependencies;

/**
 * Supplies JourneyDependencies from the component alone. TrackingFactory casts one of its
 * providers to this type, so it is an input to tracking.
 */
public final class JourneyDependenciesFactory implements cc0.d_2 {
    private final ApplicationComponent component;

    public JourneyDependenciesFactory(ApplicationComponent component) {
        this.component = component;
    }

    public static JourneyDependencies provideJourneyDependencies(ApplicationComponent instance) {
        JourneyDependencies journeyDependencies = instance.provideJourneyDependencies();
        af0.b_2.k(journeyDependencies);
        return journeyDependencies;
    }

    @Override
    public JourneyDependencies get() {
        return provideJourneyDependencies(this.component);
    }

    public static JourneyDependenciesFactory create(ApplicationComponent component) {
        return new JourneyDependenciesFactory(component);
    }
}

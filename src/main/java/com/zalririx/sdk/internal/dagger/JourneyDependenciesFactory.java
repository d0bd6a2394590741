/*
 * Supplies JourneyDependencies straight from the component, with no inputs. Each get() calls
 * provideJourneyDependencies again, so whether instances are shared depends on the component.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.tracking.journey.dependencies.JourneyDependencies;

public final class JourneyDependenciesFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;

    public JourneyDependenciesFactory(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Dagger's check throws NullPointerException if the component returns null, so null never
     * enters the graph.
     */
    public static JourneyDependencies provideJourneyDependencies(ApplicationComponent instance) {
        JourneyDependencies journeyDependencies = instance.provideJourneyDependencies();
        dagger.internal.Preconditions.checkNotNullFromProvides(journeyDependencies);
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

/*
 * Supplies the r_2 value from ApplicationComponent.provideEventFlow. get() delegates to the static
 * provideEventFlow, which null-checks the value. The factory takes no other dependencies.
 */
package com.zalririx.sdk.internal.dagger;

import kotlinx.coroutines.flow.r_2;

import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class EventFlowFactory implements Factory<r_2> {
    private final ApplicationComponent component;

    public EventFlowFactory(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public r_2 get() {
        return provideEventFlow(this.component);
    }

    public static EventFlowFactory create(ApplicationComponent component) {
        return new EventFlowFactory(component);
    }

    /**
     * Nothing is stored here, so whether each call returns the same r_2 rests on the component.
     */
    public static r_2 provideEventFlow(ApplicationComponent component) {
        r_2 eventFlow = component.provideEventFlow();
        Preconditions2.checkNotNull(eventFlow);
        return eventFlow;
    }
}

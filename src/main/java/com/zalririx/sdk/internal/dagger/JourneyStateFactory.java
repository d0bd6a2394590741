/*
 * Supplies a JourneyStateHolder by calling ServiceModule.provideJourneyStateInformer with no
 * arguments. get() goes through the static provideJourneyState, which null-checks the result.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.state.JourneyStateHolder;

import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class JourneyStateFactory implements Factory<JourneyStateHolder> {
    private final ServiceModule component;

    public JourneyStateFactory(ServiceModule component) {
        this.component = component;
    }

    @Override
    public JourneyStateHolder get() {
        return provideJourneyState(this.component);
    }

    public static JourneyStateFactory create(ServiceModule component) {
        return new JourneyStateFactory(component);
    }

    /**
     * The module method called is provideJourneyStateInformer, not a method named after this one.
     * Renaming either side means updating this call to match.
     */
    public static JourneyStateHolder provideJourneyState(ServiceModule component) {
        JourneyStateHolder journeyState = component.provideJourneyStateInformer();
        Preconditions2.checkNotNull(journeyState);
        return journeyState;
    }
}

/*
 * Sends one of two fixed events to the stored callback, chosen by type, and returns Unit.
 */
package com.cytadex.feature.tripplan.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.cytadex.feature.tripplan.itineraries.ItinerariesUiEvent;

// Composable clik event dispatch helper lambda
public final class EventDispatchLambda implements Function0 {
    public final int type;
    public final Function1 onEvent;

    public EventDispatchLambda(int type, Function1 onEvent) {
        this.type = type;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only type 0 sends TripPlanUiEvent.PayButtonClicked. Every other value, negatives
        // included, sends ItinerariesUiEvent.PayButtonAnimationFinished, so types 1 and 5 behave
        // the same.
        switch (this.type) {
            case 0:
                this.onEvent.invoke(TripPlanUiEvent.PayButtonClicked.INSTANCE);
                break;
            default:
                this.onEvent.invoke(ItinerariesUiEvent.PayButtonAnimationFinished.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

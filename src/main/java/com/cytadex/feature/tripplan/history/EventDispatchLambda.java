package com.cytadex.feature.tripplan.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.cytadex.feature.tripplan.itineraries.ItinerariesUiEvent;

// Composable clik event dispatch helper lambda
public final class EventDispatchLambda implements Function0 {
    public final int $r8$classId;
    public final Function1 $onEvent;

    public EventDispatchLambda(int type, Function1 onEvent) {
        this.$r8$classId = type;
        this.$onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.$onEvent;
        int i = this.$r8$classId;
        // Type 0 sends TripPlanUiEvent.PayButtonClicked. Every other value, not just 1, sends
        // ItinerariesUiEvent.PayButtonAnimationFinished.
        switch (i) {
            case 0:
                function1.invoke(TripPlanUiEvent.PayButtonClicked.INSTANCE);
                break;
            default:
                function1.invoke(ItinerariesUiEvent.PayButtonAnimationFinished.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

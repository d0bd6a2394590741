/*
 * A no-argument callback that sends one fixed event to onEvent and returns Unit. Variant 0 sends
 * TripPlanEvent.Selected, and any other variant sends TripPlanScreenEvent.Dismissed.
 */
package com.cytadex.feature.tripplan.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripPlanActionLambda implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public TripPlanActionLambda(int variant, Function1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so negative or larger values all fall through to the dismiss branch.
        switch (variant) {
            case 0:
                {
                    onEvent.invoke(TripPlanEvent.Selected.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onEvent.invoke(TripPlanScreenEvent.Dismissed.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}

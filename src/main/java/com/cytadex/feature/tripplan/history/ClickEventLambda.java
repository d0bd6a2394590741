/*
 * Adapts a one-argument event callback into a no-argument action: each invoke sends
 * TripPlanUiEvent.ActionClicked.INSTANCE to the stored callback and returns Unit.
 */
package com.cytadex.feature.tripplan.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickEventLambda implements Function0 {
    public final Function1 $onEvent;

    public ClickEventLambda(Function1 function1) {
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onEvent.invoke(TripPlanUiEvent.ActionClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}

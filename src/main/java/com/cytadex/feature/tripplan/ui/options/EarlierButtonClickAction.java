/*
 * Click handler for the earlier button: it holds the event sink, mode, times and shift amount
 * captured when it was built, and each call sends one TripPlanButtonClickEvent carrying the
 * negated shift. TripPlanOptionsLambda builds it and reuses it.
 */
package com.cytadex.feature.tripplan.ui.options;

import kotlinx.collections.immutable.ImmutableList;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EarlierButtonClickAction implements Function0<Unit> {
    public final Function1 onEvent;
    public final TripPlanContentUiMode mode;
    public final ImmutableList times;
    public final int shiftAmount;

    public EarlierButtonClickAction(Function1 onEvent, TripPlanContentUiMode mode, ImmutableList times, int shiftAmount) {
        this.onEvent = onEvent;
        this.mode = mode;
        this.times = times;
        this.shiftAmount = shiftAmount;
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    // Shifts the plan back by the shift amount
    private void onClick() {
        // The sign gives the direction. With shiftAmount 15 this event carries -15, while
        // LaterButtonClickAction sends 15 for the same inputs.
        this.onEvent.invoke(new TripPlanUiEvent.TripPlanButtonClickEvent(this.mode, this.times, -this.shiftAmount, "trip_plan_earlier_button_clicked"));
    }
}

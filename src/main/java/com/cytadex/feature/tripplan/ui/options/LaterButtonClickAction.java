/*
 * Click handler for the later button: each call sends a single TripPlanButtonClickEvent with the
 * captured mode and times, the shift amount unchanged, and the later-button event name.
 * TripPlanOptionsLambda creates it alongside EarlierButtonClickAction.
 */
package com.cytadex.feature.tripplan.ui.options;

import kotlinx.collections.immutable.ImmutableList;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaterButtonClickAction implements Function0<Unit> {
    public final Function1 onEvent;
    public final TripPlanContentUiMode mode;
    public final ImmutableList times;
    public final int shiftAmount;

    public LaterButtonClickAction(Function1 onEvent, TripPlanContentUiMode mode, ImmutableList times, int shiftAmount) {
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

    private void onClick() {
        // With shiftAmount 0, this event and the earlier one both carry 0 and differ only in their
        // name string.
        this.onEvent.invoke(new TripPlanUiEvent.TripPlanButtonClickEvent(this.mode, this.times, this.shiftAmount, "trip_plan_later_button_clicked"));
    }
}

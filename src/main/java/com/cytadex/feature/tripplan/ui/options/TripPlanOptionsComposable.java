/*
 * Composable callback that redraws the time options block by passing its captured modifier, times,
 * shift amount and label, the two enabled flags, mode, event sink and flags to
 * TripPlanTimeOptionsKt.TripPlanTimeOptions.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import collections.StableList;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanOptionsComposable implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final androidx.compose.ui.h_2 modifier;
    public final StableList times;
    public final int shiftAmount;
    public final String shiftLabel;
    public final boolean earlierEnabled;
    public final boolean laterEnabled;
    public final TripPlanContentUiMode mode;
    public final Function1 onEvent;
    public final int changed;

    public TripPlanOptionsComposable(androidx.compose.ui.h_2 modifier, StableList times, int shiftAmount, String shiftLabel, boolean earlierEnabled, boolean laterEnabled, TripPlanContentUiMode mode, Function1 onEvent, int changed) {
        this.modifier = modifier;
        this.times = times;
        this.shiftAmount = shiftAmount;
        this.shiftLabel = shiftLabel;
        this.earlierEnabled = earlierEnabled;
        this.laterEnabled = laterEnabled;
        this.mode = mode;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // earlierEnabled and laterEnabled are passed as two separate arguments, earlier before
        // later. changed gets bit 0 set before going through t2_2.a, so 8 is sent as 9, and the
        // int argument i is dropped.
        TripPlanTimeOptionsKt.TripPlanTimeOptions(this.modifier, this.times, this.shiftAmount, this.shiftLabel, this.earlierEnabled, this.laterEnabled, this.mode, this.onEvent, composer, t2_2.a(this.changed | 1));
    }
}

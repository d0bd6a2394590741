/*
 * Replays TripPlanTimeKt.TimePickerDialog with a stored trip time, two mg0.b_2 values, a change
 * callback and the expanded state, for each composer it is invoked with.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.tripplan.model.TripPlanTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanTimeBlock implements Function2 {
    public final k1_2 $expandedState;
    public final int $flags;
    public final Function1 $onChange;
    public final mg0.b_2 $picker;
    public final mg0.b_2 $secondPicker;
    public final TripPlanTime $this_TripPlanTimeBlock;

    public TripPlanTimeBlock(TripPlanTime tripPlanTime, mg0.b_2 picker, mg0.b_2 secondPicker, Function1 onChange, k1_2 expandedState, int flags) {
        this.$this_TripPlanTimeBlock = tripPlanTime;
        this.$picker = picker;
        this.$secondPicker = secondPicker;
        this.$onChange = onChange;
        // The state object itself is stored and forwarded, not a snapshot of its value.
        this.$expandedState = expandedState;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        // Bit 0 of the stored flags is set before t2_2.a, so 8 becomes 9.
        TripPlanTimeKt.TimePickerDialog(this.$this_TripPlanTimeBlock, this.$picker, this.$secondPicker, this.$onChange, this.$expandedState, composer, t2_2.a(this.$flags | 1));
        return Unit.INSTANCE;
    }
}

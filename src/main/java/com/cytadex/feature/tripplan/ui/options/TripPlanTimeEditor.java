/*
 * Holds the arguments of one TripPlanTimeKt.TripPlanTimeSection call and repeats that call with
 * the composer passed to invoke. These are the modifier, trip time, label, two mg0.b_2 values,
 * content mode and change callback.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.data.tripplan.model.TripPlanTime;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanTimeEditor implements Function2 {
    public final mg0.b_2 $availableDays;
    public final mg0.b_2 $availableEndDays;
    public final String $label;
    public final TripPlanContentUiMode $mode;
    public final androidx.compose.ui.h_2 $modifier;
    public final Function1 $onChange;
    public final int $stable;
    public final TripPlanTime $this_TripPlanTimeEditor;

    public TripPlanTimeEditor(androidx.compose.ui.h_2 modifier, TripPlanTime tripPlanTime, String label, mg0.b_2 availableDays, mg0.b_2 availableEndDays, TripPlanContentUiMode mode, Function1 onChange, int changed) {
        this.$modifier = modifier;
        this.$this_TripPlanTimeEditor = tripPlanTime;
        this.$label = label;
        this.$availableDays = availableDays;
        this.$availableEndDays = availableEndDays;
        this.$mode = mode;
        this.$onChange = onChange;
        // $stable holds the constructor's changed argument, and it is the only flag value
        // forwarded; invoke sets its bit 0 before t2_2.a, so 2 becomes 3.
        this.$stable = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        int changed = t2_2.a(this.$stable | 1);
        TripPlanTimeKt.TripPlanTimeSection(this.$modifier, this.$this_TripPlanTimeEditor, this.$label, this.$availableDays, this.$availableEndDays, this.$mode, this.$onChange, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * A callback that redraws TotalDurationText for the stored duration, using the stored changed with
 * its low bit set.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.domain.icu.measure.DurationUnits;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeasureLambda implements Function2 {
    public final DurationUnits duration;
    public final int changed;

    public MeasureLambda(DurationUnits duration, int changed) {
        this.duration = duration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        ((Integer) o1).intValue();
        // A stored 0 gives t2_2.a(1), and a stored 1 also gives t2_2.a(1).
        int updatedChanged = t2_2.a(changed | 1);
        TripSummaryComposablesKt.TotalDurationText(duration, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one TripPlanOptionsKt.IntermediateLocationsSection call and repeats that
 * call each time invoke receives a composer. The change callback, content mode,
 * intermediate-location mode and enabled flag are passed on exactly as they were given.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntermediateLocationContent implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final TripPlanIntermediateLocationMode $intermediateMode;
    public final TripPlanContentUiMode $mode;
    public final Function1 $onChange;
    public final int $changedFlags;

    public IntermediateLocationContent(Function1 onChange, TripPlanContentUiMode mode, TripPlanIntermediateLocationMode intermediateMode, boolean enabled, int flags, int changedFlags) {
        this.$onChange = onChange;
        this.$mode = mode;
        this.$intermediateMode = intermediateMode;
        this.$enabled = enabled;
        this.$flags = flags;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        // $changedFlags gets its lowest bit set before t2_2.a, while $flags is forwarded
        // untouched; for example, a stored 6 becomes 7 here. The Integer argument is only cast and
        // unboxed, so a null there throws.
        int changed = t2_2.a(this.$changedFlags | 1);
        TripPlanOptionsKt.IntermediateLocationsSection(this.$onChange, this.$mode, this.$intermediateMode, this.$enabled, this.$flags, composer, changed);
        return Unit.INSTANCE;
    }
}

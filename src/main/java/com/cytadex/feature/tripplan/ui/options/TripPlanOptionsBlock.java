/*
 * Holds everything one TripPlanOptionsKt.TripPlanLocations call needs and repeats that call with
 * the given composer on each invoke. That is the origin, destination, intermediate stop,
 * intermediate-location mode, content mode, UI event callback, and swap and clear actions. Each
 * value goes to the same parameter position it was taken from, unchanged.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanOptionsBlock implements Function2 {
    public final Function0 $onClear;
    public final TripPlanParamLocation $destination;
    public final TripPlanIntermediateLocationMode $intermediateMode;
    public final TripPlanParamLocation $intermediateStop;
    public final TripPlanParamLocation $origin;
    public final Function0 $onSwap;
    public final Function1 $onUiEvent;
    public final TripPlanContentUiMode $uiMode;
    public final int $updatedFlags;

    /**
     * Any of the three locations is stored as given; this class does no null checks of its own.
     */
    public TripPlanOptionsBlock(final TripPlanParamLocation origin, final TripPlanParamLocation destination, final TripPlanParamLocation intermediateStop, final TripPlanIntermediateLocationMode intermediateMode, final TripPlanContentUiMode uiMode, final Function1 onUiEvent, final Function0 onSwap, final Function0 onClear, final int flags) {
        this.$origin = origin;
        this.$destination = destination;
        this.$intermediateStop = intermediateStop;
        this.$intermediateMode = intermediateMode;
        this.$uiMode = uiMode;
        this.$onUiEvent = onUiEvent;
        this.$onSwap = onSwap;
        this.$onClear = onClear;
        this.$updatedFlags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        // The stored flags get bit 0 set before t2_2.a, so 4 becomes 5, and this result is the
        // only flag value TripPlanLocations receives.
        int changed = t2_2.a(this.$updatedFlags | 1);
        TripPlanOptionsKt.TripPlanLocations(this.$origin, this.$destination, this.$intermediateStop, this.$intermediateMode, this.$uiMode, this.$onUiEvent, this.$onSwap, this.$onClear, composer, changed);
        return Unit.INSTANCE;
    }
}

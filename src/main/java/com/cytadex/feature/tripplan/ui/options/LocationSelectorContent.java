/*
 * Keeps a location, content mode, change callback and width, and on each invoke draws them through
 * TripPlanOptionsKt2.intermediateStopField with the composer it is given.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationSelectorContent implements Function2 {
    public final TripPlanParamLocation $location;
    public final TripPlanContentUiMode $mode;
    public final Function1 $onChange;
    public final float $width;

    public LocationSelectorContent(TripPlanParamLocation location, TripPlanContentUiMode mode, Function1 onChange, float width, int flags) {
        this.$location = location;
        this.$mode = mode;
        this.$onChange = onChange;
        this.$width = width;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        // No stored flags are forwarded here: the changed value is always t2_2.a(1), so every call
        // passes the same constant.
        int changed = t2_2.a(1);
        TripPlanOptionsKt2.intermediateStopField(this.$location, this.$mode, this.$onChange, this.$width, composer, changed);
        return Unit.INSTANCE;
    }
}

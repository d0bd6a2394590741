/*
 * Replays a TripPlanOptionsKt.MorePreferencesButton call with its stored change callback, kind,
 * content mode and modifier each time it is invoked with a composer.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanOptionsWrapper implements Function2 {
    public final int $flags;
    public final int $kind;
    public final TripPlanContentUiMode $mode;
    public final androidx.compose.ui.h_2 $modifier;
    public final Function1 $onChange;

    public TripPlanOptionsWrapper(final Function1 onChange, final int kind, final TripPlanContentUiMode mode, final androidx.compose.ui.h_2 modifier, final int flags) {
        this.$onChange = onChange;
        this.$kind = kind;
        this.$mode = mode;
        this.$modifier = modifier;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) num).intValue();
        // Only the stored flags are altered, by setting bit 0 before t2_2.a; for example, 0
        // becomes 1 and 2 becomes 3.
        int changed = t2_2.a(this.$flags | 1);
        TripPlanOptionsKt.MorePreferencesButton(this.$onChange, this.$kind, this.$mode, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

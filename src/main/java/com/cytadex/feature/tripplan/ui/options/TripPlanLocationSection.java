/*
 * Composable callback that redraws the source location field by passing its captured location,
 * mode, event sink, spacing, action and flags to TripPlanOptionsKt2.sourceField. It has the same
 * fields as TripPlanOptionsPanelWrapper, which calls destinationField instead, so the two differ
 * only in which field they draw.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanLocationSection implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final TripPlanParamLocation location;
    public final TripPlanContentUiMode mode;
    public final Function1 onEvent;
    public final float spacing;
    public final Function0 onAction;
    public final int changed;

    public TripPlanLocationSection(TripPlanParamLocation location, TripPlanContentUiMode mode, Function1 onEvent, float spacing, Function0 onAction, int changed) {
        this.location = location;
        this.mode = mode;
        this.onEvent = onEvent;
        this.spacing = spacing;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // The stored changed flags go to t2_2.a with bit 0 forced on, so 0 becomes 1 and 6 becomes
        // 7; the incoming int i is not used.
        TripPlanOptionsKt2.sourceField(this.location, this.mode, this.onEvent, this.spacing, this.onAction, composer, t2_2.a(this.changed | 1));
    }
}

/*
 * Composable callback that redraws one time row through TripPlanTimeKt.TimeRowContent, using the
 * trip plan time, label, k1_2 state, mode and enabled flag captured when it was built.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.tripplan.model.TripPlanTime;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripPlanTimeOptionContent implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final TripPlanTime time;
    public final String label;
    public final k1_2 state;
    public final TripPlanContentUiMode mode;
    public final boolean enabled;
    public final int changed;

    public TripPlanTimeOptionContent(TripPlanTime time, String label, k1_2 state, TripPlanContentUiMode mode, boolean enabled, int changed) {
        this.time = time;
        this.label = label;
        this.state = state;
        this.mode = mode;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // Every stored value is passed unchanged except changed, which gets bit 0 set before
        // t2_2.a, so 0 is sent as 1; the incoming int is ignored.
        TripPlanTimeKt.TimeRowContent(this.time, this.label, this.state, this.mode, this.enabled, composer, t2_2.a(this.changed | 1));
    }
}

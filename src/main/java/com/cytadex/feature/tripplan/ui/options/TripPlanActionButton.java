/*
 * Composable callback that passes its stored text, color, click handler and defaults to
 * TripPlanOptionsKt2.styledText each time it is invoked.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripPlanActionButton implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final String text;
    public final long color;
    public final Function0 onClick;
    public final int defaults;

    public TripPlanActionButton(String text, long color, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int i) {
        // The flags are always built from the constant 1, not from the incoming int i or the
        // constructor's changed argument, which is never stored.
        TripPlanOptionsKt2.styledText(this.text, this.color, this.onClick, composer, t2_2.a(1), this.defaults);
    }
}

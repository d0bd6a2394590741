/*
 * Composable content for an options button: it shows the given text as styled text with its click
 * handler, or calls E on the composer when the flag check fails.
 */
package com.cytadex.feature.tripplan.ui.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripPlanOptionsButtonContent implements Function2<androidx.compose.runtime.l_2, Integer, Unit> {
    public final String text;
    public final Function0 onClick;

    public TripPlanOptionsButtonContent(String text, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.l_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    private void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        // The check receives changed & 1 and whether the low two bits differ from 2; for changed 2
        // that second value is false.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            TripPlanOptionsKt2.styledText(this.text, 0L, this.onClick, composer, 0, 2);
        } else {
            composer.E();
        }
    }
}

/*
 * A callback that repeats a DistanceText call with the stored value, text, modifier, color and
 * flags each time it is invoked with a composer.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLabelLambda implements Function2 {
    public final int value;
    public final String text;
    public final androidx.compose.ui.h_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public ContentLabelLambda(int value, String text, androidx.compose.ui.h_2 modifier, long color, int changed,
            int defaults) {
        this.value = value;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        ((Integer) o1).getClass();
        // changed | 1 sets the low bit before t2_2.a, so a stored 0 becomes 1 and a stored 6
        // becomes 7. The Integer argument is only cast and null-checked.
        int updatedChanged = t2_2.a(changed | 1);
        TripPlanMiscKt.DistanceText(value, text, modifier, color, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

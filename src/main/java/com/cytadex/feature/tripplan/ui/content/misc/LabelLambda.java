/*
 * A callback that redraws Label with the stored text, modifier and color, taking only the composer
 * from the caller.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.h_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public LabelLambda(String text, androidx.compose.ui.h_2 modifier, long color, int changed, int defaults) {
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
        // Setting the low bit leaves an odd changed as it is (5 stays 5) and raises an even one by
        // one (4 becomes 5) before t2_2.a.
        int updatedChanged = t2_2.a(changed | 1);
        TripPlanMiscKt.Label(text, modifier, color, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * A callback that redraws AnnotatedText with the stored annotated text, modifier and
 * MoovitTextStyle. The composer is the only input taken from the caller.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typography.MoovitTextStyle;

public final class IconTextLambda implements Function2 {
    public final androidx.compose.ui.text.b_2 text;
    public final androidx.compose.ui.h_2 modifier;
    public final MoovitTextStyle style;
    public final int changed;
    public final int defaults;

    public IconTextLambda(androidx.compose.ui.text.b_2 text, androidx.compose.ui.h_2 modifier, MoovitTextStyle style,
            int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        l_2 composer = (l_2) o1;
        ((Integer) o2).getClass();
        // The stored changed gets its low bit set before t2_2.a, so 2 becomes 3, while defaults
        // passes through unchanged. o2 is only cast and null-checked, and its value is dropped.
        int updatedChanged = t2_2.a(changed | 1);
        TripPlanMiscKt.AnnotatedText(text, modifier, style, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

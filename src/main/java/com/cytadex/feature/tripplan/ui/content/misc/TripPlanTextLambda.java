/*
 * A callback that redraws TripTransitStopBadge with the stored colors, text, modifier, image and
 * shape, so the badge can be produced again from just a composer.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.graphics.b0_2;

import image.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripPlanTextLambda implements Function2 {
    /**
     * backgroundColor and contentColor are longs passed through unchanged as the first two
     * arguments.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final String text;
    public final androidx.compose.ui.h_2 modifier;
    public final ImageModel image;
    public final b0_2 shape;
    public final int changed;
    public final int defaults;

    public TripPlanTextLambda(long backgroundColor, long contentColor, String text, androidx.compose.ui.h_2 modifier,
            ImageModel image, b0_2 shape, int changed, int defaults) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.text = text;
        this.modifier = modifier;
        this.image = image;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        ((Integer) o1).getClass();
        // changed | 1 sets the low bit before t2_2.a, so 8 becomes 9, and defaults is forwarded
        // untouched. o1 is only cast and null-checked.
        int updatedChanged = t2_2.a(changed | 1);
        TripPlanMiscKt.TripTransitStopBadge(backgroundColor, contentColor, text, modifier, image, shape, composer,
                updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

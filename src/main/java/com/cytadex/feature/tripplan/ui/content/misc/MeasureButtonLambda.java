/*
 * A callback that redraws TripTimeSummaryButton with a stored click handler, duration, three
 * strings and a content lambda, taking only the composer from the caller.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.domain.icu.measure.DurationUnits;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeasureButtonLambda implements Function2 {
    public final Function0 onClick;
    public final DurationUnits duration;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * content goes out as the sixth argument, after firstText, secondText and thirdText, which
     * keep their constructor order.
     */
    public final ComposableLambdaImpl content;
    public final int defaults;

    public MeasureButtonLambda(Function0 onClick, DurationUnits duration, String firstText, String secondText,
            String thirdText, ComposableLambdaImpl content, int flags, int defaults) {
        this.onClick = onClick;
        this.duration = duration;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        ((Integer) o1).getClass();
        // changed always starts from the constant 196609, not from a field or from o1, so every
        // invoke passes t2_2.a of the same number. Only defaults comes from the constructor.
        int changed = t2_2.a(196609);
        TripSummaryComposablesKt.TripTimeSummaryButton(onClick, duration, firstText, secondText, thirdText, content,
                composer, changed, defaults);
        return Unit.INSTANCE;
    }
}

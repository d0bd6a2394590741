/*
 * Replays one of three composable calls chosen by index, holding the arguments in three untyped
 * slots. Index 0 draws TripPlanOptionsBody, index 1 draws TripPlanDayPicker and any other index
 * draws TagRow.SingleTag. Each cast in invoke depends on the constructor having filled the slots
 * in the order that branch expects.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.t2_2;

import app.ui.tags.TagRow;

import com.cytadex.feature.tripplan.model.OptionsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanComposableDispatch implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int index;

    public TripPlanComposableDispatch(Object first, Object second, Object third, int flags, int index) {
        this.index = index;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object num) {
        // Any index other than 0 or 1, not only 2, reaches the SingleTag branch, where arg1 must
        // be a String, arg2 a Function2 and arg3 a modifier.
        switch (this.index) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) num).intValue();
                TripPlanOptionsKt.TripPlanOptionsBody((OptionsUiState) this.arg1, (Function1) this.arg2, (androidx.compose.ui.h_2) this.arg3, composer, t2_2.a(1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) num).intValue();
                TripPlanTimePickerKt.TripPlanDayPicker((kotlinx.coroutines.g0_2) this.arg1, (androidx.compose.foundation.pager.o0_2) this.arg2, (mg0.b_2) this.arg3, composer2, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) num).intValue();
                TagRow.SingleTag((androidx.compose.ui.h_2) this.arg3, (String) this.arg1, (Function2) this.arg2, composer3, t2_2.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes index at 2 and stores the modifier in arg3 rather than arg1, matching the casts of the
     * default branch.
     */
    public TripPlanComposableDispatch(androidx.compose.ui.h_2 modifier, String text, Function2 content, int flags) {
        this.index = 2;
        this.arg3 = modifier;
        this.arg1 = text;
        this.arg2 = content;
    }
}

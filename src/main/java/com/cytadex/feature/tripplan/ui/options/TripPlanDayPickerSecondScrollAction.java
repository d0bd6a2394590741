/*
 * Click action paired with TripPlanDayPickerScrollAction: it uses the same kind of scope and pager
 * state, but it launches the other day picker block,
 * TripPlanTimePickerKt$TripPlanDayPicker$1$5$1$1.
 */
package com.cytadex.feature.tripplan.ui.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripPlanDayPickerSecondScrollAction implements Function0<Unit> {
    public final kotlinx.coroutines.g0_2 scope;
    public final androidx.compose.foundation.pager.o0_2 pagerState;

    public TripPlanDayPickerSecondScrollAction(androidx.compose.foundation.pager.o0_2 pagerState, kotlinx.coroutines.g0_2 scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public Unit invoke() {
        scroll();
        return Unit.a;
    }

    private void scroll() {
        // Only the block class differs from the other action; the scope and the remaining
        // arguments to g_2.e match it exactly.
        TripPlanTimePickerKt$TripPlanDayPicker$1$5$1$1 scrollBlock = new TripPlanTimePickerKt$TripPlanDayPicker$1$5$1$1(this.pagerState, null);
        kotlinx.coroutines.g_2.e(this.scope, null, null, scrollBlock, 3);
    }
}

/*
 * Click action that hands the day pager's first scroll block, built from the stored pager state,
 * to g_2.e along with the stored coroutine scope.
 */
package com.cytadex.feature.tripplan.ui.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripPlanDayPickerScrollAction implements Function0<Unit> {
    public final kotlinx.coroutines.g0_2 scope;
    public final androidx.compose.foundation.pager.o0_2 pagerState;

    public TripPlanDayPickerScrollAction(androidx.compose.foundation.pager.o0_2 pagerState, kotlinx.coroutines.g0_2 scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public Unit invoke() {
        scroll();
        return Unit.a;
    }

    // Launches the day pager scroll in the given scope
    private void scroll() {
        // A new block is built from pagerState on every click, so repeated clicks never share a
        // block instance.
        TripPlanTimePickerKt$TripPlanDayPicker$1$2$1$1 scrollBlock = new TripPlanTimePickerKt$TripPlanDayPicker$1$2$1$1(this.pagerState, null);
        kotlinx.coroutines.g_2.e(this.scope, null, null, scrollBlock, 3);
    }
}

/*
 * Dismisses a tooltip when invoked. If the tooltip state reports that it is visible, it launches a
 * coroutine for that state in the stored scope and then sets the shared visibility state to false.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.ta_2;
import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.g0_2;

public final class q_2 implements Function0 {
    public final ta_2 a;
    public final g0_2 b;
    public final k1_2 c;

    public q_2(ta_2 tooltipState, g0_2 coroutineScope, k1_2 visibleState) {
        this.a = tooltipState;
        this.b = coroutineScope;
        this.c = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ta_2 tooltipState = this.a;
        // When the tooltip is not visible, nothing is launched and the visibility state is left
        // unchanged.
        if (tooltipState.isVisible()) {
            kotlinx.coroutines.g_2.e(this.b, null, null, new BasicTooltipKt$TooltipPopup$1$1$1(tooltipState, null), 3);
            this.c.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Replays one of four composable calls, chosen by kind, using the Composer passed as p1. Cases 0
 * and 1 render a single lazy list item or pager page: they look up the interval that holds the
 * absolute index stored in changed and invoke that interval's content with the index translated to
 * be local. Case 2 calls h3_2.a with the captured Function0, and every other kind calls the
 * trip-plan preferences bar widget with the captured UI state; in these two cases changed carries
 * flags. p2 supplies the int flags read in cases 0 and 1.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.m1_2;
import androidx.compose.material3.h3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesBarWidgetKt;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class o_2 implements Function2 {
    public final int kind;
    public final Object captured;
    public final int changed;

    /**
     * The first argument is stored in changed, which cases 0 and 1 read as an item index rather
     * than as flags.
     */
    public o_2(int $changed, int receiverType, Object flowCollector) {
        this.kind = receiverType;
        this.captured = flowCollector;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                q_2 scope = (q_2) this.captured;
                Composer $composer = (Composer) p1;
                int $force = (Integer) p2;
                // The content runs only when $composer.p returns true, given the low bit of $force
                // and whether its two low bits differ from 2; otherwise $composer.E is called and
                // nothing is rendered.
                if (!$composer.p($force & 1, ($force & 3) != 2)) {
                    $composer.E();
                } else {
                    // Render the item at this index through the interval that holds it
                    m1_2<j_2> intervals = scope.b.a;
                    int index = this.changed;
                    androidx.compose.foundation.lazy.layout.j_2 itemInfo = intervals.b(index);
                    // The index is made local to its interval. For example, with intervals
                    // starting at 0 and 5, index 7 falls in the second interval and its content
                    // receives 2.
                    int localIndex = index - itemInfo.getStartIndex();
                    ((j_2) itemInfo.getProvider()).getContent().invoke(scope.c, Integer.valueOf(localIndex), $composer, Integer.valueOf(0));
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.pager.c0_2 pagerScope = (androidx.compose.foundation.pager.c0_2) this.captured;
                Composer $composer2 = (Composer) p1;
                int $force2 = (Integer) p2;
                if (!$composer2.p($force2 & 1, ($force2 & 3) != 2)) {
                    $composer2.E();
                } else {
                    m1_2 pagerIntervals = pagerScope.b.c();
                    int pageIndex = this.changed;
                    androidx.compose.foundation.lazy.layout.j_2 itemInfo2 = pagerIntervals.b(pageIndex);
                    int localIndex2 = pageIndex - itemInfo2.getStartIndex();
                    Function4<androidx.compose.foundation.pager.g0_2, Integer, Composer, Integer, Unit> content = ((androidx.compose.foundation.pager.q_2) itemInfo2.getProvider()).b;
                    // Pages get the same index translation as in case 0, but they render with the
                    // fixed receiver h0_2.a instead of a field of the captured scope.
                    content.invoke(androidx.compose.foundation.pager.h0_2.a, Integer.valueOf(localIndex2), $composer2, Integer.valueOf(0));
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p1;
                // In this case changed holds flags: its lowest bit is set and passed through
                // t2_2.a, and captured is cast to the Function0 argument.
                h3_2.a(t2_2.a(this.changed | 1), $composer3, (Function0) this.captured);
                return Unit.INSTANCE;
            default:
                Composer $composer4 = (Composer) p1;
                TripPlanPreferencesBarWidgetKt.TripPlanPreferencesBarWidget((TripPlanPreferencesUiState) this.captured, $composer4, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

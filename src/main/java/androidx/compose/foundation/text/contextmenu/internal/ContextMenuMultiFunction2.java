/*
 * Bundles five unrelated two-argument callbacks in one class: mode chooses the body, and first and
 * second hold its captured values. Modes 0, 2 and 3 treat the arguments as a Composer and an
 * Integer and call a composable with the captured objects. Mode 1 treats them as an index and an
 * entry and dispatches on the entry's type. The last mode returns whatever
 * BaseFragment.composeContent returns.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.p2_2;
import androidx.compose.runtime.s2_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.z2_2;

import com.cytadex.app.home.homepage2.homechips.HomeChipsViewModel;
import com.cytadex.app.home.homepage2.homechips.HomeChipsKt;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesBarWidgetKt;
import com.cytadex.feature.tripplan.preferences.TripPlanState;

import ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuMultiFunction2 implements Function2 {

    public final int mode;
    public final Object first;
    public final Object second;

    public ContextMenuMultiFunction2(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * The int i is not stored; this constructor differs from the other one only in argument order.
     */
    public ContextMenuMultiFunction2(Object first, int i, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DefaultTextContextMenuDropdownProvider_androidKt.a((y1.g_2) this.first, (y1.c_2) this.second, composer, t2_2.a(1));
                return Unit.INSTANCE;
            }
            case 1: {
                j2.v_2 target = (j2.v_2) this.first;
                z2_2 table = (z2_2) this.second;
                // p1 is unboxed, so it must be a non-null Integer.
                int index = (Integer) p1;
                // Handle the entry according to its runtime type.
                if (p2 instanceof androidx.compose.runtime.k_2) {
                    androidx.compose.runtime.k_2 entry = (androidx.compose.runtime.k_2) p2;
                    target.f.b(entry);
                } else if (!(p2 instanceof s2_2)) {
                    if (p2 instanceof p2_2) {
                        // For p2_2 and g2_2 entries, j_2.e runs on the table at this index before
                        // the entry goes to target.e or has d() called.
                        androidx.compose.runtime.j_2.e(table, index, p2);
                        target.e((p2_2) p2);
                    } else if (p2 instanceof g2_2) {
                        androidx.compose.runtime.j_2.e(table, index, p2);
                        ((g2_2) p2).d();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                HomeChipsViewModel viewModel = (HomeChipsViewModel) this.first;
                Function1 onChipClick = (Function1) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();

                // The modifier argument is the fixed value androidx.compose.ui.h_2.a_2.a, not a
                // captured one.
                HomeChipsKt.HomeChipsScreen(viewModel, onChipClick, androidx.compose.ui.h_2.a_2.a, composer, t2_2.a(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onClick = (Function1) this.first;
                TripPlanState planState = (TripPlanState) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();

                // This call passes t2_2.a(7), where the other composable cases pass t2_2.a(1).
                TripPlanPreferencesBarWidgetKt.PreferenceSections(onClick, planState, composer, t2_2.a(7));
                return Unit.INSTANCE;
            }
            default: {
                return BaseFragment.composeContent((BaseFragment) this.first, (Function2) this.second, (Composer) p1, (Integer) p2);
            }
        }
    }
}

/*
 * Runs one of two no-argument actions, chosen by the kind in a, with b and c cast to what that
 * kind needs. Kind 0 passes the coroutine scope and a new anchor-semantics block built from the
 * tooltip state to g_2.e, then returns true. Any other kind hands the accessibility manager to b's
 * j and returns Unit.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.material3.ta_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public v_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) b;
                    ta_2 state = (ta_2) c;
                    kotlinx.coroutines.g_2.e(coroutineScope, null, null, new BasicTooltipKt$anchorSemantics$1$1$1(state, null), 3);
                    return Boolean.TRUE;
                }
            default:
                ((m0_2) b).j((AccessibilityManager) c);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda that composes the predictive back handler again through t_2.a, using the enabled
 * flag, content lambda and mask captured at construction.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that composes the predictive back handler again with the captured arguments.
 */
public final class q_2 implements Function2 {
    public final boolean a;
    public final Function2 b;
    public final int c;

    public q_2(boolean enabled, Function2 content, int flags) {
        this.a = enabled;
        this.b = content;
        this.c = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask gets its lowest bit forced on before updateChangedFlags, and the Integer
        // argument is only null-checked, never used.
        t_2.a(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
        return Unit.INSTANCE;
    }
}

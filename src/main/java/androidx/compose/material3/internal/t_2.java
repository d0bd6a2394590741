/*
 * A one-argument callback with two behaviours chosen by the kind code a. Kind 0 launches a
 * coroutine in the stored scope from the argument and the stored tooltip state, and any other kind
 * draws into the argument with a stored brush.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.ta_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.g0_2;

public final class t_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public t_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                // The argument is cast to androidx.compose.ui.focus.z_2 and handed to the launched
                // block together with the stored tooltip state.
                kotlinx.coroutines.g_2.e((g0_2) this.b, null, null, new BasicTooltipKt$keyboardBehavior$1$1((androidx.compose.ui.focus.z_2) argument, (ta_2) this.c, null), 3);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.u0_2 brush = (androidx.compose.ui.graphics.u0_2) this.b;
                p2.d_2 drawScope = (p2.d_2) argument;
                // The color value comes from calling a() on the stored e0_2 at each draw rather
                // than once at construction.
                androidx.compose.ui.graphics.v0_2.a(drawScope, brush, ((androidx.compose.ui.graphics.e0_2) this.c).a());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function bound to an `i_2` owner that always returns `TRUE`. Kind 0 calls `j(true)` on
 * `owner.w`. Other kinds check the holder in `owner.s`: when `b()` is false the focus target goes
 * to `t_2.a`, otherwise an editable field shows its controller.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.h1_2;
import androidx.compose.ui.platform.y1_2;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {

    // Selects which action invoke performs.
    public final int a;

    public final i_2 b;

    public g_2(i_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch (this.a) {
            case 0:
                this.b.w.j(true);
                return Boolean.TRUE;
            default:
                final i_2 owner = this.b;
                h1_2 holder = owner.s;
                androidx.compose.ui.focus.t_2 focusTarget = owner.y;
                boolean readOnly = owner.t;

                // Three outcomes. `b()` false runs only the focus call. `b()` true with `t` true
                // does nothing. `b()` true with `t` false shows `c` when it is non-null.
                if (!holder.b()) {
                    androidx.compose.ui.focus.t_2.a(focusTarget);
                } else if (!readOnly) {
                    final y1_2 controller = holder.c;
                    if (controller != null) {
                        controller.show();
                    }
                }
                return Boolean.TRUE;
        }
    }
}

/*
 * Function bound to an `i_2` owner. Kind 0 finds the owner's layout node and, unless its `u` flag
 * is set, passes it to `l` on the object `a0_2.a` returns, then yields `Unit`. Other kinds read
 * the int at `owner.x.e`, pass it to `r.b` on the holder stored in `owner.s.w.b`, and yield
 * `TRUE`.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.h1_2;
import androidx.compose.foundation.v1_2;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {

    // Selects which action invoke performs.
    public final int a;

    public final i_2 b;

    public f_2(i_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke() {

        final i_2 owner = this.b;

        switch (a) {
            case 0:
                final LayoutNode layoutNode = androidx.compose.ui.node.f_2.f(owner);

                // When `u` is true the node is left untouched and only `Unit` is returned.
                if (!layoutNode.u) {
                    a0_2.a(layoutNode).l(layoutNode);
                }
                return Unit.a;
            default:
                final v1_2 state = owner.s.w;
                final int value = owner.x.e;

                // Assumes `state.b` holds an `h1_2`; any other value there throws
                // `ClassCastException`.
                final h1_2 holder = (h1_2) state.b;
                holder.r.b(value);

                return Boolean.TRUE;
        }
    }
}

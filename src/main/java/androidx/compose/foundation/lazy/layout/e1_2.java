/*
 * Holds two single-argument callbacks chosen by kind. Kind 0 acts as a scroll-to-index action for
 * a lazy layout semantics node. It checks the index against the current item count, starts the
 * scroll job through the node's scope from K1() and returns true. Any other kind wraps target in a
 * new v1_2.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public final class e1_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object target;

    public e1_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                LazyLayoutSemanticsModifierNode node = (LazyLayoutSemanticsModifierNode) this.target;
                int index = ((Number) p1).intValue();
                e0_2 itemProvider = node.o.invoke();
                // Valid indexes run from 0 to the count minus 1. With 5 items, index 4 passes,
                // while 5 or -1 reaches r1.d_2.a with a message naming the index and the count.
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    r1.d_2.a(a0.w_2.e(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(itemProvider.getItemCount()).append(')').toString());
                }
                kotlinx.coroutines.g_2.e(node.K1(), null, null,
                        new LazyLayoutSemanticsModifierNode$updateCachedSemanticsValues$3$2(node, index, null), 3);
                return Boolean.TRUE;
            }
            default: {
                a0_2.a_2 value = (a0_2.a_2) this.target;
                // p1 is cast but not used, so only target feeds the result.
                androidx.compose.runtime.m0_2 scope = (androidx.compose.runtime.m0_2) p1;
                return new androidx.compose.animation.core.v1_2(value, 1);
            }
        }
    }
}

/*
 * Holds the arguments of a call to w_2.a, which takes a horizontal arrangement and a vertical
 * alignment, so that the call can be made again. Invoking it with a Composer as the first argument
 * repeats the call and returns Unit, and the second argument is ignored. The fields are written
 * once in the constructor.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.i1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.d1_2;

public final class t_2 implements Function2 {
    public final androidx.compose.foundation.gestures.q_2 $flingBehavior;
    public final d1_2 $contentPadding;
    public final androidx.compose.foundation.layout.a_2.l_2 $horizontalArrangement;
    public final l0_2 $state;
    public final i1_2 $overscrollEffect;
    public final boolean $reverseLayout;
    public final androidx.compose.ui.d_2.b_2 $verticalAlignment;
    public final androidx.compose.ui.h_2 $modifier;
    public final int $$changed;
    public final int $$default;
    public final Function1 $content;

    /**
     * The parameter order differs from w_2.a's, and invoke maps each field to its position.
     * Changes to that signature therefore need matching edits here and in invoke.
     */
    public t_2(int $$changed, int $$default, i1_2 overscrollEffect, androidx.compose.foundation.gestures.q_2 flingBehavior, androidx.compose.foundation.layout.a_2.l_2 horizontalArrangement, l0_2 state, androidx.compose.ui.d_2.b_2 verticalAlignment, androidx.compose.ui.h_2 modifier, Function1 content, d1_2 contentPadding, boolean reverseLayout) {
        this.$modifier = modifier;
        this.$state = state;
        this.$contentPadding = contentPadding;
        this.$flingBehavior = flingBehavior;
        this.$reverseLayout = reverseLayout;
        this.$overscrollEffect = overscrollEffect;
        this.$verticalAlignment = verticalAlignment;
        this.$horizontalArrangement = horizontalArrangement;
        this.$content = content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // $$changed, with its lowest bit set, and $$default both go through t2_2.a, whereas b_2
        // passes $$default as captured.
        w_2.a(t2_2.a(this.$$changed | 1), t2_2.a(this.$$default), this.$overscrollEffect, this.$flingBehavior, this.$horizontalArrangement, this.$state, (Composer) p1, this.$verticalAlignment, this.$modifier, this.$content, this.$contentPadding, this.$reverseLayout);
        return Unit.INSTANCE;
    }
}

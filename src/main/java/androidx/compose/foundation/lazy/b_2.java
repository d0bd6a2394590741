/*
 * Captures every argument of a call to c_2.a so that the call can be made again later. When
 * invoked with a Composer as its first argument, it repeats the call with that Composer and
 * returns Unit, and it ignores its second argument. The fields are written once in the constructor
 * and are only read in invoke.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.i1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.d1_2;

public final class b_2 implements Function2 {
    public final androidx.compose.foundation.layout.a_2.l_2 $verticalArrangement;
    public final l0_2 $state;
    public final i1_2 $overscrollEffect;
    public final d1_2 $contentPadding;
    public final androidx.compose.foundation.gestures.q_2 $flingBehavior;
    public final boolean $reverseLayout;
    public final androidx.compose.ui.h_2 $modifier;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.d_2.b_2 $horizontalAlignment;
    public final Function1 $content;

    /**
     * The parameters come in a different order from the one c_2.a takes, and invoke moves each
     * field into its position. A change to c_2.a's signature therefore needs matching edits both
     * here and in invoke.
     */
    public b_2(int $$changed, int $$default, i1_2 overscrollEffect, androidx.compose.foundation.gestures.q_2 flingBehavior, androidx.compose.foundation.layout.a_2.l_2 verticalArrangement, l0_2 state, androidx.compose.ui.d_2.b_2 horizontalAlignment, androidx.compose.ui.h_2 modifier, Function1 content, d1_2 contentPadding, boolean reverseLayout) {
        this.$modifier = modifier;
        this.$state = state;
        this.$contentPadding = contentPadding;
        this.$verticalArrangement = verticalArrangement;
        this.$horizontalAlignment = horizontalAlignment;
        this.$flingBehavior = flingBehavior;
        this.$reverseLayout = reverseLayout;
        this.$overscrollEffect = overscrollEffect;
        this.$content = content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // $$changed has its lowest bit set and then goes through t2_2.a, while $$default is passed
        // exactly as captured.
        c_2.a(t2_2.a(this.$$changed | 1), this.$$default, this.$overscrollEffect, this.$flingBehavior, this.$verticalArrangement, this.$state, (Composer) p1, this.$horizontalAlignment, this.$modifier, this.$content, this.$contentPadding, this.$reverseLayout);
        return Unit.INSTANCE;
    }
}

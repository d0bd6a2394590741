/*
 * Adds up the main-axis sizes held in a y0_2.c_2 and passes the total, paired with the captured
 * index, to an optional callback as a d0_2. When the callback is null, nothing is summed and only
 * Unit is returned.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k0_2 implements Function1 {
    public final Function1 callback;
    public final int $index;
    public final z_2 $state;

    public k0_2(Function1 function1, int $index, z_2 $state) {
        this.$index = $index;
        this.$state = $state;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        y0_2.c_2 sizes = (y0_2.c_2) p1;
        Function1 function1 = this.callback;
        if (function1 != null) {
            int offset = 0;
            // When a() reports zero entries, the loop does not run and the callback still receives
            // an offset of 0.
            final int index = sizes.a();
            for (int i = 0; i < index; i++) {
                // Each size is packed into a long; take the half that lies along the main axis
                int axisSize = (int) (this.$state.o == Orientation.Vertical ? sizes.b(i) & 4294967295L : sizes.b(i) >> 32);
                offset += axisSize;
            }
            function1.invoke(new d0_2(this.$index, offset));
        }
        return Unit.INSTANCE;
    }
}

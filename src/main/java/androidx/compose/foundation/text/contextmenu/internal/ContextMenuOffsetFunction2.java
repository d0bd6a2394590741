/*
 * Wraps a call to DefaultTextContextMenuDropdownProvider_androidKt.b as a two-argument function.
 * It forwards the stored mode and offset, with flags having bit 0 set and run through t2_2.a.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuOffsetFunction2 implements Function2 {

    public final int mode;
    public final long offset;
    public final int flags;

    public ContextMenuOffsetFunction2(int mode, long offset, int flags) {
        this.mode = mode;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed but unused, so null or a non-Integer fails before the call.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DefaultTextContextMenuDropdownProvider_androidKt.b(mode, offset, composer, t2_2.a(flags | 1));
        return Unit.INSTANCE;
    }
}

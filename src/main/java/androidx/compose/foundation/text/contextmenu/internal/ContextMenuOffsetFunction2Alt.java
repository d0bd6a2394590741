/*
 * Turns the stored mode, offset and flags into a Composer call to
 * DefaultTextContextMenuDropdownProvider_androidKt.b, with bit 0 set on flags before t2_2.a
 * converts them.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuOffsetFunction2Alt implements Function2 {
    public final int mode;
    public final long offset;
    public final int flags;

    public ContextMenuOffsetFunction2Alt(int mode, long offset, int flags) {
        this.mode = mode;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing p2 throws on null or on a non-Integer, and its value is discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DefaultTextContextMenuDropdownProvider_androidKt.b(mode, offset, composer, t2_2.a(flags | 1));
        return Unit.INSTANCE;
    }
}

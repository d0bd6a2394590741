/*
 * Wraps one of two composables that each take a modifier and content as a two-argument function
 * for a Composer. Mode 0 calls DefaultTextContextMenuDropdownProvider_androidKt.d and any other
 * mode calls v_2.b, and both receive flags with bit 0 set, run through t2_2.a.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuDropdownFunction2 implements Function2 {

    public final int mode;
    public final androidx.compose.ui.h_2 modifier;
    public final ComposableLambdaImpl content;
    public final int flags;

    public ContextMenuDropdownFunction2(androidx.compose.ui.h_2 modifier, ComposableLambdaImpl content, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is only checked to be a non-null Integer; its value is never forwarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (mode) {
            case 0: {
                DefaultTextContextMenuDropdownProvider_androidKt.d(this.modifier, this.content, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                v_2.b(this.modifier, this.content, composer, t2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Saves a color, a style, content and changed flags so a later invoke can repeat the w0_2.a call
 * with the given Composer.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class v0_2 implements Function2 {
    public final long a;
    public final c3.z_2 b;
    public final Function2 c;
    public final int d;

    public v0_2(long color, c3.z_2 style, Function2 content, int changed) {
        this.a = color;
        this.b = style;
        this.c = content;
        this.d = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Bit 0 of the stored flags is forced on before t2_2.a, so changed = 2 goes in as 3. The
        // int passed to invoke plays no part.
        w0_2.a(this.a, this.b, this.c, (Composer) composerObject, t2_2.a(this.d | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures an enabled flag, a click callback and changed flags, and forwards them with a Composer
 * to m_2.a when invoked.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    public final boolean a;
    public final Function0 b;
    public final int c;

    public k_2(boolean enabled, Function0 onClick, int changed) {
        this.a = enabled;
        this.b = onClick;
        this.c = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The stored flags have their low bit set before t2_2.a, so changed = 0 goes in as 1 and
        // the int given to invoke is unused.
        m_2.a(this.a, this.b, (Composer) composerObject, t2_2.a(this.c | 1));
        return Unit.INSTANCE;
    }
}

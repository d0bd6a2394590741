/*
 * Removing this observer from the shared list m_2.h unregisters it. A new list without the
 * observer is swapped in while the lock in m_2.c is held.
 */
package androidx.compose.runtime.snapshots;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class g_2 implements e_2 {
    public final Function2 a;

    public g_2(Function2 observer) {
        this.a = observer;
    }

    @Override
    public final void dispose() {
        Function2 observer = this.a;
        Object lock = m_2.c;
        synchronized (lock) {
            m_2.h = CollectionsKt.minus(m_2.h, observer);
            Unit unit = Unit.INSTANCE;
        }
    }
}

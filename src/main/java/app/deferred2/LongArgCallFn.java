/*
 * Stores a long and a selector. Each invoke passes the long to f_2.a in the triggers package for
 * selector 0, and to f_2.c in the dispatch package otherwise.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class LongArgCallFn implements Function0 {
    public final int selector;
    public final long timestamp;

    public LongArgCallFn(long j, int i) {
        this.selector = i;
        this.timestamp = j;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.triggers.managers.f_2.a(this.timestamp);
            // This f_2 is the dispatch-package class, not the one used for selector 0.
            default:
                return com.braze.dispatch.f_2.c(this.timestamp);
        }
    }
}

/*
 * Stores a long and a target whose type depends on the constructor, then on invoke passes both to
 * a static method. The k_2 constructor sets selector 1 and the h_2 constructor sets 0, so no other
 * selector occurs.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class TimedCallFn implements Function0 {
    public final int selector;
    public final long delay;
    public final Object target;

    public TimedCallFn(long j, com.braze.managers.k_2 manager) {
        selector = 1;
        delay = j;
        target = manager;
    }

    public TimedCallFn(com.braze.triggers.actions.h_2 trigger, long j) {
        selector = 0;
        target = trigger;
        delay = j;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The cast to a_2 succeeds only if the h_2 given to the constructor is also an
                // a_2; otherwise invoke throws ClassCastException.
                return com.braze.triggers.managers.g_2.a((com.braze.triggers.actions.a_2) this.target, this.delay);
            default:
                com.braze.managers.k_2 manager = (com.braze.managers.k_2) this.target;
                return com.braze.managers.k_2.a(this.delay, manager);
        }
    }
}

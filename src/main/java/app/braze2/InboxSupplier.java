/*
 * Deferred call that passes a stored o_2 instance to one of three static o_2 methods, chosen by
 * kind, and returns the result.
 */
package app.braze2;

import com.braze.managers.o_2;

import kotlin.jvm.functions.Function0;

public final class InboxSupplier implements Function0 {
    public final o_2 inbox;
    public final int kind;

    public InboxSupplier(o_2 inbox, int kind) {
        this.kind = kind;
        this.inbox = inbox;
    }

    public final Object invoke() {
        // kind 0 falls through to o_2.d, kind 1 calls o_2.g, and any other value calls o_2.a.
        switch (this.kind) {
            default: {
                return o_2.a(this.inbox);
            }
            case 1: {
                return o_2.g(this.inbox);
            }
            case 0: 
        }
        return o_2.d(this.inbox);
    }
}

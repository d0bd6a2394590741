/*
 * Stores a reference and a long for a call made later; the kind given by the caller selects one of
 * three static calls, and arg is cast to the type that call takes.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.managers.e0_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier holding a reference plus a primitive {@code long} argument; {@link #kind} selects the call.
 */
public final class LongArgSupplier implements Function0<Object> {

    public final Object arg;
    public final long value;
    public final int kind;

    public LongArgSupplier(Object arg, long value, int kind) {
        this.arg = arg;
        this.value = value;
        // kind is not checked: any value other than 0 or 1 takes the e0_2 branch, and if arg's
        // type does not match that branch's cast, invoke throws ClassCastException.
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeUser.X(value, (String) arg);
            case 1: return com.braze.triggers.managers.g_2.b((com.braze.triggers.actions.a_2) arg, value);
            default: return e0_2.a((e0_2) arg, value);
        }
    }
}

/*
 * Deferred call that passes a stored long to one of two static methods, chosen by kind, and
 * returns the result.
 */
package app.braze2;

import com.braze.managers.o_2;
import com.braze.managers.p_2;

import kotlin.jvm.functions.Function0;

public final class IdSupplier implements Function0 {
    public final int kind;
    public final long value;

    public IdSupplier(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        // kind 0 falls through to o_2.b; any other value takes the default branch and calls p_2.a.
        switch (this.kind) {
            default: {
                return p_2.a(this.value);
            }
            case 0: 
        }
        return o_2.b(this.value);
    }
}

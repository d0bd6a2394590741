/*
 * Deferred call that passes a stored long to one of four static methods on different manager
 * classes and returns the result, with kind choosing the method.
 */
package app.braze2;

import com.braze.managers.e0_2;
import com.braze.managers.g_2;
import com.braze.managers.k_2;
import com.braze.managers.t_2;

import kotlin.jvm.functions.Function0;

public final class LongSupplier implements Function0 {
    public final int kind;
    public final long value;

    public LongSupplier(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        // kind 0 falls through to e0_2.a, 1 calls g_2.a and 2 calls k_2.a. Any other value,
        // including negatives, calls t_2.a.
        switch (this.kind) {
            default: {
                return t_2.a(this.value);
            }
            case 2: {
                return k_2.a(this.value);
            }
            case 1: {
                return g_2.a(this.value);
            }
            case 0: 
        }
        return e0_2.a(this.value);
    }
}

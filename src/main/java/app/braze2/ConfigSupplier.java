/*
 * Deferred call that passes a stored c_2 object to one of two static methods, chosen by kind, and
 * returns the result.
 */
package app.braze2;

import com.braze.managers.c_2;
import com.braze.managers.f_2;
import com.braze.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public final int kind;
    public final c_2 config;

    public ConfigSupplier(c_2 config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    public final Object invoke() {
        // kind 0 falls through to f_2.b; any other value takes the default branch and calls g_2.b.
        switch (this.kind) {
            default: {
                return g_2.b(this.config);
            }
            case 0: 
        }
        return f_2.b(this.config);
    }
}

/*
 * Stores a String key and another reference for a later call; kind 0 sends them to BrazeUser.k and
 * any other value sends them to CachedConfigurationProvider.d, with arg passed before key in both
 * calls.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

/**
 * Supplier holding a {@code String} and another reference; {@link #kind} selects the call.
 */
public final class StringArgSupplier implements Function0<Object> {

    public final String key;
    public final Object arg;
    public final int kind;

    public StringArgSupplier(String key, Object arg, int kind) {
        this.key = key;
        this.arg = arg;
        // kind is not checked, so any nonzero value takes the CachedConfigurationProvider branch.
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeUser.k(arg, key);
            default: return CachedConfigurationProvider.d(arg, key);
        }
    }
}

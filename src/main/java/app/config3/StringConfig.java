/*
 * Uses the raw string unchanged as the value; a missing key still fails in ConfigValue.resolve.
 */
package app.config3;

import androidx.annotation.NonNull;

public final class StringConfig extends ConfigValue {



    public StringConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseValue(@NonNull String value) throws Exception {
        return value;
    }
}

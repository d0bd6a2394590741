/*
 * Parses the raw string with Long.parseLong, throwing NumberFormatException for text that is not a
 * base-10 long.
 */
package app.config3;

import androidx.annotation.NonNull;

public final class LongConfig extends ConfigValue {



    public LongConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseValue(@NonNull String value) throws Exception {
        return Long.parseLong(value);
    }
}

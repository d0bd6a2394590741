/*
 * Parses the raw string with Integer.parseInt; "2147483648" overflows and " 5" has a space, so
 * both throw NumberFormatException.
 */
package app.config3;

import androidx.annotation.NonNull;

public final class IntConfig extends ConfigValue {



    public IntConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseValue(@NonNull String value) throws Exception {
        return Integer.parseInt(value);
    }
}

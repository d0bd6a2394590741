/*
 * Parses the raw string with Float.parseFloat, so "1.5" gives 1.5f and non-numeric text throws
 * NumberFormatException.
 */
package app.config3;

import androidx.annotation.NonNull;

public final class FloatConfig extends ConfigValue {



    public FloatConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseValue(@NonNull String value) throws Exception {
        return Float.parseFloat(value);
    }
}

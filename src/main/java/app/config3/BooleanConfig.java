/*
 * Reads a configuration flag that is true only when the raw value is exactly "1", so "true" or "0"
 * both give false.
 */
package app.config3;

import androidx.annotation.NonNull;

public class BooleanConfig extends ConfigValue<Boolean> {


    public BooleanConfig(String name, Object defaultValue) {
        super(name, (Boolean) defaultValue);
    }

    @Override public Boolean parseValue(@NonNull String value) throws Exception {
        return "1".equals(value);
    }
}

/*
 * Parses a config string into a Boolean that is true only for exactly "TOD", matching case; "tod"
 * or any other string gives false.
 */
package app.converters;

import androidx.annotation.NonNull;

import app.config3.ConfigValue;

public final class TodTypeMatcher extends ConfigValue {

    @Override
    public Object parseValue(@NonNull String value) throws Exception {
        return "TOD".equals(value);
    }

    public TodTypeMatcher(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}

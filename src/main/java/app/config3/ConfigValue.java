/*
 * Base for named configuration values: resolve looks the name up in the server map and hands the
 * raw string to the subclass's parseValue.
 */
package app.config3;

import androidx.annotation.NonNull;

import java.util.Map;

import config.AppConfiguration;
import app.util3.Preconditions2;

public abstract class ConfigValue<T> extends AppConfiguration.Param<T> {


    @NonNull
    public final String name;

    public ConfigValue(@NonNull String name, T defaultValue) {
        super(defaultValue);
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;

    }

    @Override public final T resolve(@NonNull Map<String, String> serverValues) throws Exception {
        String value = serverValues.get(name);
        // A missing key and a key mapped to null both end here, before parseValue sees anything.
        if(value == null)
            throw new IllegalStateException("Missing configuration key: " + name);

        return parseValue(value);
    }

    public abstract T parseValue(@NonNull String value) throws Exception;
}

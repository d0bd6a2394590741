package config;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration: the server's name-to-value map, read through typed keys. Each key is
 * read once; a key whose value is missing or can't be parsed gives its default.
 */
public final class AppConfiguration {

    /** A typed configuration key with the value it gives when the server map can't supply one. */
    public abstract static class Key<T> {
        public final T defaultValue;

        public Key(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public abstract T resolve(@NonNull Map<String, String> serverValues) throws Exception;
    }

    /** A key read from the server map. */
    public abstract static class Param<T> extends Key<T> {
        public Param(T defaultValue) {
            super(defaultValue);
        }
    }

    @NonNull
    private final Map<String, String> serverValues;
    private final Map<Key<?>, Object> values = new HashMap<>();

    public AppConfiguration(@NonNull Map<String, String> serverValues) {
        this.serverValues = serverValues;
    }

    /** The configuration the application hands out as its "user_configuration" service. */
    public static AppConfiguration get(@NonNull Context context) {
        return (AppConfiguration) context.getSystemService("user_configuration");
    }

    public static AppConfiguration from(@NonNull Context context) {
        return get(context);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Key<T> key) {
        synchronized (values) {
            if (values.containsKey(key)) {
                return (T) values.get(key);
            }
            T value;
            try {
                value = key.resolve(serverValues);
            } catch (Exception e) {
                value = key.defaultValue;
            }
            values.put(key, value);
            return value;
        }
    }

    public <T> T getValue(@NonNull Key<T> key) {
        return get(key);
    }

    public <T> T getUsable(@NonNull Key<T> key) {
        return get(key);
    }
}

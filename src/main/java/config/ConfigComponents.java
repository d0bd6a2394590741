/*
 * Stands in for the app's remote configuration: its service (Firebase Remote Config) is not served
 * here, so no value is ever fetched and every key answers what the service answers for a key it
 * does not hold: "" for a text, 0 for a number.
 */
package config;

import androidx.annotation.NonNull;

public final class ConfigComponents {

    private static final ConfigComponents INSTANCE = new ConfigComponents();

    @NonNull
    public static ConfigComponents getInstance() {
        return INSTANCE;
    }

    @NonNull
    public String getString(@NonNull String key) {
        return "";
    }

    public long getLong(@NonNull String key) {
        return 0L;
    }
}

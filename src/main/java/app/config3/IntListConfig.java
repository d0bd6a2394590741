/*
 * Parses each comma-separated item with Integer.parseInt; one bad item throws and fails the whole
 * list rather than being skipped.
 */
package app.config3;

import androidx.annotation.NonNull;

public final class IntListConfig extends ListConfig {


    public IntListConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseItem(@NonNull String itemValue) throws Exception {
        return Integer.parseInt(itemValue);
    }
}

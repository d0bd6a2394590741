/*
 * Immutable holder for a single non-null string value.
 */
package topup;

import androidx.annotation.NonNull;

/**
 * Holds a string value.
 */
public final class ValueHolder {
     @NonNull
    public final String value;

    public ValueHolder(@NonNull String value) {
        this.value = value;
    }
}

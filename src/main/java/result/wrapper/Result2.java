/*
 * Holds either a success value or a failure throwable, with exactly one of the two non-null,
 * enforced at construction. Equality and hashing cover both fields, and toString renders
 * Success(...) or Failure(...).
 */
package result.wrapper;

import java.util.Objects;

import text.StringFormatter;

public final class Result2<T> {

    public final T value;

    public final Throwable error;

    public Result2(T value, Throwable error) {
        this.value = value;
        this.error = error;
        // Both fields are assigned before these checks, but a failing check throws, so no invalid
        // instance escapes.
        if (value == null && error == null) {
            throw new IllegalStateException("Value and exception cannot both be null");
        }
        // A failure carrying a partial value is rejected too, so success and failure never mix.
        if (value != null && error != null) {
            throw new IllegalStateException("Value and exception cannot both be defined");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Result2<?> result2 = (Result2<?>) obj;
        // Throwables compare by identity unless a subclass overrides equals, so two failures with
        // equal messages are usually not equal.
        return Objects.equals(value, result2.value) && Objects.equals(error, result2.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, error);
    }

    @Override
    public String toString() {
        Throwable throwable = error;
        T value2 = value;

        if (value2 != null && throwable == null) {
            return StringFormatter.concat("Success(", value2.toString(), ")");
        } else if (value2 == null && throwable != null) {
            return StringFormatter.concat("Failure(", throwable.toString(), ")");
        } else {
            // Unreachable while the constructor checks hold, since both fields are final.
            return "It should not be possible to get here";
        }
    }
}

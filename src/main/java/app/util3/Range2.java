package app.util3;

import hashing.HashUtils;

/**
 * Represents a range of values of {@link Comparable} elements.
 *
 * @param <T> the type of the elements on this range.
 */
public final class Range2<T extends Comparable<T>> {
    public final T min;

    public final T max;

    /**
     * Neither bound may be null. The order is not checked, so with min greater than max, contains
     * always returns false.
     */
    public Range2(T min, T max) {
        Preconditions2.checkNotNullWithMessage(min, "min");
        this.min = min;

        Preconditions2.checkNotNullWithMessage(max, "max");
        this.max = max;
    }

    /**
     * @param value the value to check.
     * @return whether the given value is within this range.
     */
    public boolean contains(T value) {
        // Both ends are inclusive, e.g. [1,5] contains 5. A null value throws
        // NullPointerException.
        return value.compareTo(min) >= 0
                && value.compareTo(max) <= 0;
    }

    /**
     * @param value the value to check.
     * @return whether the given value is within this range, excluding its max.
     */
    public boolean containsInteger(Integer value) {
        // Half-open, unlike contains: [1,5) holds 1 to 4. This is only meaningful when the bounds
        // are Integers, since the raw compareTo casts them.
        return ((Comparable) value).compareTo(min) >= 0 && ((Comparable) value).compareTo(max) < 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Range2)) {
            return false;
        }

        Range2<?> range1 = (Range2<?>) o;

        return CommonUtils2.equalsNullSafe(range1.min, this.min)
                && CommonUtils2.equalsNullSafe(range1.max, this.max);
    }

    @Override
    public int hashCode() {
        return HashUtils.combineHashes(HashUtils.hashOf(min), HashUtils.hashOf(max));
    }
}

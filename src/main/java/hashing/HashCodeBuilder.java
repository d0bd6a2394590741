/*
 * Every append overload and alias turns its argument into an int and hands it to add, which
 * updates the shared total and returns the builder so calls chain. toHashCode and hashCode both
 * just read total, so the result reflects each value appended so far, in order.
 */
package hashing;

import java.util.Arrays;

/**
 * Builds a hash code from a sequence of values: each appended value folds into {@link #total}
 * as total * 37 + hash(value), so the same values in the same order give the same hash.
 * Arrays hash by their content; null hashes as 0.
 */
public final class HashCodeBuilder {
    /**
     * Seed value: with nothing appended the hash is 17. Appending int 5 then 2 gives
     * (17*37+5)*37+2 = 23460.
     */
    public int total = 17;

    public HashCodeBuilder append(Object value) {
        int hash;
        if (value == null) {
            hash = 0;
        } else if (value instanceof Object[]) {
            hash = Arrays.deepHashCode((Object[]) value);
        } else if (value instanceof byte[]) {
            hash = Arrays.hashCode((byte[]) value);
        } else if (value instanceof int[]) {
            hash = Arrays.hashCode((int[]) value);
        } else if (value instanceof long[]) {
            hash = Arrays.hashCode((long[]) value);
        } else if (value instanceof short[]) {
            hash = Arrays.hashCode((short[]) value);
        } else if (value instanceof double[]) {
            hash = Arrays.hashCode((double[]) value);
        } else if (value instanceof char[]) {
            hash = Arrays.hashCode((char[]) value);
        } else if (value instanceof boolean[]) {
            hash = Arrays.hashCode((boolean[]) value);
        } else if (value instanceof float[]) {
            hash = Arrays.hashCode((float[]) value);
        } else {
            // Boxed numbers land here and use their own hashCode, so a boxed Integer 5 hashes the
            // same as append(int 5).
            hash = value.hashCode();
        }
        return add(hash);
    }

    public HashCodeBuilder append(boolean value) {
        return add(value ? 0 : 1);
    }

    public HashCodeBuilder append(int value) {
        return add(value);
    }

    public HashCodeBuilder append(long value) {
        // Folds the high half into the low half: 1L << 32 hashes as 1, and -1L hashes as 0.
        return add((int) (value ^ (value >>> 32)));
    }

    public HashCodeBuilder append(double value) {
        // Hashes the bit pattern, so 0.0 and -0.0 give different values while every NaN gives the
        // same one.
        return append(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder append(float value) {
        return add(Float.floatToIntBits(value));
    }

    public HashCodeBuilder appendObject(Object value) {
        return append(value);
    }

    public HashCodeBuilder appendValue(Object value) {
        return append(value);
    }

    public HashCodeBuilder appendBoolean(boolean value) {
        return append(value);
    }

    public HashCodeBuilder appendInt(int value) {
        return append(value);
    }

    public HashCodeBuilder appendShort(short value) {
        return append((int) value);
    }

    public HashCodeBuilder appendLong(long value) {
        return append(value);
    }

    public int toHashCode() {
        return total;
    }

    @Override
    public int hashCode() {
        return total;
    }

    private HashCodeBuilder add(int hash) {
        // Overflow wraps silently in int arithmetic.
        total = total * 37 + hash;
        return this;
    }
}

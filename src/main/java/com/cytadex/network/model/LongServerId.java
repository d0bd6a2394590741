/*
 * Wraps a 64-bit server id so that instances order, compare and hash by their long value alone.
 */
package com.cytadex.network.model;

import androidx.annotation.NonNull;

/**
 * A server id that needs 64 bits, such as a trip id.
 */
public final class LongServerId implements Comparable<LongServerId> {

    public final long value;

    public LongServerId(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(@NonNull LongServerId other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongServerId && ((LongServerId) o).value == value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so 1 and 1L << 32 share hash 1
        // but stay unequal.
        return Long.hashCode(value);
    }

    @NonNull
    @Override
    public String toString() {
        return Long.toString(value);
    }
}

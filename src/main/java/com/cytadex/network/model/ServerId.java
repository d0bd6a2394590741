package com.cytadex.network.model;

import androidx.annotation.NonNull;

/**
 * The id the server gives an entity (metro, line, stop ...).
 */
public final class ServerId implements Comparable<ServerId> {

    public final int value;

    public ServerId(int value) {
        this.value = value;
    }

    /**
     * Parses the decimal form that toString writes; throws NumberFormatException otherwise.
     */
    @NonNull
    public static ServerId parse(@NonNull String s) {
        return new ServerId(Integer.parseInt(s));
    }

    @Override
    public int compareTo(@NonNull ServerId other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServerId && ((ServerId) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return Integer.toString(value);
    }
}

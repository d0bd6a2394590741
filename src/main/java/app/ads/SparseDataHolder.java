package app.ads;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.hashing.HashUtils;

/**
 * Holds key-value extras in a {@link SparseArray}; equality and hash code are based on its contents.
 */
public final class SparseDataHolder {

    @NonNull
    public final SparseArray<Object> extras = new SparseArray<>();

    /**
     *
     * @return true if the object is an SparseDataHolder and equal to this one.
     *
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        // The instanceof check also rejects null.
        if (!(o instanceof SparseDataHolder)) return false;

        SparseDataHolder other = (SparseDataHolder) o;

        return this.extras.equals(other.extras);
    }

    /**
     *
     * @return an integer hash code to identify this SparseDataHolder.
     *
     */
    @Override
    public final int hashCode() {
        // Hash and equality both come from extras, which stays mutable. Changing it while the
        // holder is a hash key breaks lookups.
        return HashUtils.hash(this.extras);
    }
}

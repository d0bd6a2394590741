/*
 * Two public, reassignable values, either possibly null, with equality, hash and text based on
 * their current contents.
 */
package app.util3;

import hashing.HashUtils;

public final class MutablePair<F, S> {
    /**
     * Because equals and hashCode read these fields, changing them while the pair sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    public F first;
    public S second;

    /**
     * Starts with both components null.
     */
    public MutablePair() {
        this(null, null);
    }

    public MutablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MutablePair)) return false;

        MutablePair<?, ?> pair = (MutablePair<?, ?>) o;

        return CommonUtils2.equalsNullSafe(first, pair.first)
                && CommonUtils2.equalsNullSafe(second, pair.second);
    }

    @Override
    public int hashCode() {
        return HashUtils.combineHashes(HashUtils.hashOf(first), HashUtils.hashOf(second));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("(");

        sb.append(first);
        sb.append(", ");

        sb.append(second);
        sb.append(")");

        return sb.toString();
    }
}

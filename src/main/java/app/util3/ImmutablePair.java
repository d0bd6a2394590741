/*
 * Holds two final values, either possibly null, and compares, hashes and prints them as a unit.
 */
package app.util3;

import hashing.HashUtils;

public final class ImmutablePair<F, S> {
    public final F first;
    public final S second;

    public ImmutablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check ignores type arguments, so pairs with equal components are equal whatever
        // their declared generic types.
        if (!(o instanceof ImmutablePair)) return false;

        ImmutablePair<?, ?> pair = (ImmutablePair<?, ?>) o;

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

        // StringBuilder prints a null component as "null", giving for example (a, null).
        sb.append(first);
        sb.append(", ");

        sb.append(second);
        sb.append(")");

        return sb.toString();
    }
}

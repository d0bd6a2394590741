/*
 * Mutable integer counter whose equality and hash follow its current count, so changing count
 * changes its hash.
 */
package counter

internal class DeltaCounter {
    var count: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeltaCounter) return false

        return count == other.count
    }

    override fun hashCode(): Int = count.hashCode()

    override fun toString(): String {
        return "DeltaCounter(count=$count)"
    }
}

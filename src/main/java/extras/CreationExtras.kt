package extras

/**
 * Base class for a key-value map of extras, keyed by [CreationExtras.Key].
 */
abstract class CreationExtras {
    /**
     * Key for a key-value pair in [CreationExtras].
     *
     * @param <T> type of the element stored in [CreationExtras].
     */
    interface Key<T>

    /**
     * Empty [CreationExtras].
     */
    object Empty : CreationExtras()

    // Since the values in extras can be of different types, they are mapped to the Any? type
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Equality looks only at the extras map, so Empty and an empty MutableCreationExtras are
     * equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    /**
     * Built from the same map as equals, so the hash changes whenever an entry is set.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}

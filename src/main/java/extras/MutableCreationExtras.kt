package extras

/**
 * Mutable version of [CreationExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Entries are copied once here; later changes to initialExtras do not show up in this
        // instance.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns the value associated with the specified [key], or null if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? {
        // Null here means either no entry or an entry stored as null.
        return extras[key] as T?
    }

    /**
     * Associates the specified [key] with a new [value] in the extras.
     */
    operator fun <T> set(key: Key<T>, value: T) {
        extras[key] = value
    }
}

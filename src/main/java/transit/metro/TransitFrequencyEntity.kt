package transit.metro

class TransitFrequencyEntity : Identifiable {
    // None of the entity's values are kept, so each of them reads as null
    override val id: String
        get() = absent()

    /**
     * Holds no state, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitFrequencyEntity) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Prints fixed text; every listed field shows as null whatever instance is printed.
     */
    override fun toString(): String {
        return "TransitFrequencyEntity(" +
                "metroId=null, " +
                "metroRevision=null, " +
                "metroLanguage=null, " +
                "id=null, " +
                "windows=null, " +
                "intervals=null)"
    }

    // Hands out null under any type without a runtime check
    @Suppress("UNCHECKED_CAST")
    private fun <T> absent(): T = null as T
}

/*
 * Holds a transit pattern's ordered stops, tagged with metro id, revision and language, and
 * exposes the language through the line-element contract.
 */
package transit.metro

data class FullTransitPattern(override val metroId: String, override val metroRevision: String, val metroLanguage: String, override val id: String, val stops: ArrayList<TransitStop>) : TransitLineElement {
    override val language: String
        get() = metroLanguage

    /**
     * Built once at construction from stops, mapping each stop id to all its positions, so later
     * changes to stops are not reflected. A repeated stop A at positions 0 and 3 yields A to [0,
     * 3]. It is not a constructor field, so equals and hashCode ignore it.
     */
    private val stopIndicesById = stops.asSequence().mapIndexed { i, s -> s.id to i }.groupBy({ it.first }) { it.second }
}

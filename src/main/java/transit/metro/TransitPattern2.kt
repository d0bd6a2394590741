package transit.metro

/**
 * A trip pattern of one metro revision and language: its stops in order, as ids and names.
 */
data class TransitPattern2(
    override val metroId: String,
    override val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val stopIds: List<String>,
    val stopNames: List<String>,
) : TransitLineElement {
    override val language: String
        get() = metroLanguage
}

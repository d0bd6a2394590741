/*
 * Stop pattern for one metro revision and language, listing stop ids and stop names.
 */
package transit.metro

data class TransitPatternEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,

    override val id: String,
    val stopIds: List<String>,
    val stopNames: List<String>,
) : Identifiable

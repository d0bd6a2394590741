/*
 * A metro's language list, tagged with the metro id and revision.
 */
package transit.metro

data class MetroLanguageData(
    override val metroId: String,
    override val metroRevision: String,
    val languages: List<MetroLanguage>
) : MetroIdentity

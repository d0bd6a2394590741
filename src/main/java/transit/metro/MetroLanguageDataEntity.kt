/*
 * Plain record of a metro's id, revision and language list.
 */
package transit.metro

data class MetroLanguageDataEntity(
    val metroId: String,
    val metroRevision: String,
    val languages: List<MetroLanguage>
)

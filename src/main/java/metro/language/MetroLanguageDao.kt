/*
 * Declares suspending storage for a metro's language data, keyed by metro id and revision,
 * including removal of every revision not in a kept set.
 */
package metro.language

import transit.metro.MetroLanguageDataEntity

interface MetroLanguageDao {

    suspend fun insertMetroLanguageData(data: MetroLanguageDataEntity)

    suspend fun getMetroLanguageData(metroId: String, revisionId: String): MetroLanguageDataEntity?

    suspend fun deleteLanguagesExcept(metroId: String, revisionIdsToKeep: Collection<String>)
}

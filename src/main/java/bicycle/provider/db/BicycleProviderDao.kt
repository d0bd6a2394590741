/*
 * Declares suspending load, insert and delete operations for bicycle providers kept per metro id,
 * revision and language.
 */
package bicycle.provider.db

import transit.metro.BicycleProviderEntity

interface BicycleProviderDao {

    suspend fun loadProviders(
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<BicycleProviderEntity>

    suspend fun insertProviders(bicycleProviderEntityList: List<BicycleProviderEntity>)

    suspend fun deleteOutdatedProviders(metroId: String, revisions: Collection<String>)
}

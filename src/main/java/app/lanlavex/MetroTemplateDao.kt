/*
 * Declares suspend storage operations for metro template records, looked up by metro identifier,
 * revision and language together.
 */
package app.lanlavex

import transit.metro.LanlaVex

interface MetroTemplateDao {
    suspend fun deleteOutdatedRevisions(
        metroId: String,
        outdatedRevisions: Collection<String>
    )

    suspend fun getTemplates(
        metroId: String,
        revision: String,
        language: String
    ): LanlaVex?

    suspend fun upsertTemplates(metroTemplate: LanlaVex)
}

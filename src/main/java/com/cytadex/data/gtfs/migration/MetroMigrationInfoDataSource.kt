/*
 * Contract for looking up a metro's migration info between two revisions, which may be absent.
 */
package com.cytadex.data.gtfs.migration

interface MetroMigrationInfoDataSource {
    suspend fun getMetroMigrationInfo(
        metroId: String,
        fromMetroRevision: String,
        toMetroRevision: String
    ): MetroMigrationInfoEntity?
}

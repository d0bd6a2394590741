package com.cytadex.data.gtfs.metrodata

/**
 * A metro's data at one revision, in one language: its line templates and transit types.
 */
interface MetroDataRepository {
    suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String): MetroData?
}

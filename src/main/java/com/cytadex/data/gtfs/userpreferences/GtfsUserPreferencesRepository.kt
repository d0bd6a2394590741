package com.cytadex.data.gtfs.userpreferences

import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching and updating user preferences related to GTFS metro data.
 */
interface GtfsUserPreferencesRepository {

    /**
     * Returns the metro language key about a specific metro, if it exists.
     *
     * @param metroId The ID of the metro region the metro localized language key.
     * @return The metro localized language key info, or an empty string if not found.
     */
    suspend fun getMetroLanguageKey(metroId: String): String

    /**
     * Streams the metro localized language key about a specific metro.
     *
     * @param metroId The ID of the metro region the metro localized language key.
     * @return A [Flow] emitting the [String] representing the metro localized language key,
     *  or an empty string [String] if not found.
     */
    fun getMetroLanguageKeyStream(metroId: String): Flow<String>

    /**
     * Saves the metro localized language key.
     * When [metroLanguageKey] is null/empty then null is saved.
     *
     * @param metroId The ID of the metro region the metro localized language key.
     * @param metroLanguageKey The info to save. Null/empty to save null
     */
    suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?)
}

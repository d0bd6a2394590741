/*
 * Reads and writes, through a local data source, the language key stored for each metro. The
 * stream turns a read error into one null and maps null to an empty string, so readers get a
 * string and never null. The one-shot getter takes the first value of that stream. Writes are
 * logged and then passed to the data source.
 */
package com.cytadex.data.gtfs.userpreferences

import com.cytadex.data.gtfs.userpreferences.local.LocalUserPreferencesDataSource
import com.cytadex.data.gtfs.utils.isEmptyString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Default implementation of [GtfsUserPreferencesRepository].
 *
 * Errors while reading the stored key are emitted as an empty string.
 */
internal class DefaultGtfsUserPreferencesRepository(
    private val localDataSource: LocalUserPreferencesDataSource,
) : GtfsUserPreferencesRepository {

    /**
     * If the stream completes without a value, firstOrNull returns null and the result is an empty
     * string.
     */
    override suspend fun getMetroLanguageKey(metroId: String): String =
        getMetroLanguageKeyStream(metroId).firstOrNull() ?: ""

    override fun getMetroLanguageKeyStream(metroId: String): Flow<String> {
        val flow = localDataSource.getMetroLanguageKeyStream(metroId)
            .catch { emit(null) }
        return flow.map { languageKey -> languageKey ?: "" }
    }

    override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) {
        Logger.d(
            "DefaultGtfsUserPreferencesRepository",
            "setMetroLanguageKey: metroId=$metroId, metroLanguageKey=$metroLanguageKey",
        )
        // A null or empty [metroLanguageKey] is saved as null
        val newValueKey = metroLanguageKey?.takeUnless { key -> isEmptyString(key) }
        localDataSource.setLanguageKey(metroId, newValueKey)
    }
}

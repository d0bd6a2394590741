package com.cytadex.data.gtfs.userpreferences.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's GTFS preferences, one language key per metro. */
class LocalUserPreferencesDataSource(val preferences: DataStore<Preferences>) {

    private fun languageKey(metroId: String) = stringPreferencesKey("metro_language_key_$metroId")

    /** Emits null while no key is stored for the metro. */
    fun getMetroLanguageKeyStream(metroId: String): Flow<String?> =
        preferences.data.map { data -> data[languageKey(metroId)] }

    /** A null key removes the stored one. */
    suspend fun setLanguageKey(metroId: String, key: String?) {
        preferences.edit { data ->
            if (key != null) data[languageKey(metroId)] = key else data.remove(languageKey(metroId))
        }
    }
}

/*
 * Reads developer option preferences from an optional data store and starts collecting them
 * eagerly in the given scope, with empty preferences as the starting value.
 */
package com.cytadex.core.developer.options

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class DefaultDeveloperOptions(scope: CoroutineScope, optionalDataStore: Optional<DataStore<Preferences>>) :
    DeveloperOptions {

    /**
     * Null when the Optional is empty, which sends the init block to a single emission of empty
     * preferences.
     */
    private val dataStore: DataStore<Preferences>? = optionalDataStore.orElse(null)

    init {
        // Without a data store the options fall back to empty preferences
        val data = dataStore?.data ?: flowOf(emptyPreferences())
        // A read failure emits empty preferences in place of the exception, and Eagerly starts
        // collection in scope at once rather than on a first subscriber.
        data.catch { emit(emptyPreferences()) }
            .stateIn(scope, SharingStarted.Eagerly, emptyPreferences())
    }
}

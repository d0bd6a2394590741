package userdata

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Migrates the unique Braze id from the legacy "UserData" shared preferences to DataStore.
 * The migration runs only while DataStore has no value and the legacy value exists.
 */
class UniqueBrazeIdMigration(private val context: Context) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val currentDataValue = currentData[uniqueBrazeIdKey]
        // A value already in DataStore is never replaced by the legacy one.
        return currentDataValue == null &&
            context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
                .getString("braze_unique_id", null) != null
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val mutablePreferences = currentData.toMutablePreferences()
        // The legacy value may be gone since shouldMigrate ran; returning currentData then leaves
        // DataStore unchanged.
        val legacyValue = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
            .getString("braze_unique_id", null) ?: return currentData

        mutablePreferences[uniqueBrazeIdKey] = legacyValue
        return mutablePreferences
    }

    /**
     * Nothing is removed, so "braze_unique_id" stays in the legacy preferences after migrating.
     */
    override suspend fun cleanUp() = Unit

    companion object {
        /**
         * The DataStore key "unique_braze_id" differs from the legacy key "braze_unique_id".
         */
        private val uniqueBrazeIdKey = stringPreferencesKey("unique_braze_id")
    }
}

package userdata

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Migrates the installation id from the legacy "UserData" shared preferences to DataStore.
 * The migration runs only while DataStore has no value and the legacy value exists.
 */
class InstallationIdMigration(
    private val context: Context,
) : DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val currentDataValue = currentData[installationIdKey]
        // A value already in DataStore is never replaced by the legacy one.
        return currentDataValue == null &&
            context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
                .getString("installation_id", null) != null
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val mutablePreferences = currentData.toMutablePreferences()
        // The legacy value may be gone since shouldMigrate ran; returning currentData then leaves
        // DataStore unchanged.
        val legacyValue = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
            .getString("installation_id", null) ?: return currentData

        mutablePreferences[installationIdKey] = legacyValue
        return mutablePreferences
    }

    /**
     * Nothing is removed, so "installation_id" stays in the legacy preferences after migrating.
     */
    override suspend fun cleanUp() = Unit

    companion object {
        /**
         * Uses the same name, "installation_id", as the legacy preferences key.
         */
        private val installationIdKey = stringPreferencesKey("installation_id")
    }
}

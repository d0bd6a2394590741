/*
 * Wraps a DataStore of TripPlanUserPreferences so callers can change the stored preferences by
 * passing a transform, which DataStore's updateData applies to the current value.
 */
package com.cytadex.data.tripplan.preferences.local

import androidx.datastore.core.DataStore
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences

/**
 * A data source contains the persisted [TripPlanUserPreferences] information.
 */
class DefaultTripPlanUserPreferencesLocalDataSource(val dataStore: DataStore<TripPlanUserPreferences>) {

    suspend fun updateTripPlanUserPreferences(transform: (TripPlanUserPreferences) -> TripPlanUserPreferences) {
        dataStore.updateData(transform)
    }

}

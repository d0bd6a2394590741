/*
 * Contract for observing trip-plan preferences, transforming them with an updater function, and
 * resetting them.
 */
package com.cytadex.data.tripplan.preferences

import kotlinx.coroutines.flow.Flow

interface TripPlanUserPreferencesRepository {
    fun getPreferences(): Flow<TripPlanUserPreferences>
    fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences)
    fun resetPreferences()
}

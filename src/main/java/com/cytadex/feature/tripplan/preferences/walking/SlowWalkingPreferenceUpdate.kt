/*
 * Function object that maps trip plan preferences to a copy whose slow-walking flag is set to the
 * constructor value.
 */
package com.cytadex.feature.tripplan.preferences.walking

import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences

class SlowWalkingPreferenceUpdate(
    private val slowWalking: Boolean,
) : (TripPlanUserPreferences) -> TripPlanUserPreferences {
    override fun invoke(it: TripPlanUserPreferences) =
        it.copy(isSlowWalking = slowWalking)
}

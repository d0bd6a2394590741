/*
 * Walking preferences screen state; a null field hides that section in WalkingPreferencesContent.
 */
package com.cytadex.feature.tripplan.preferences.walking

data class TripPlanWalkingPreferencesUiState(
    val isSlowWalkingOn: Boolean?,
    val maxWalkingTime: MaxWalkingTimeUiState?,
)

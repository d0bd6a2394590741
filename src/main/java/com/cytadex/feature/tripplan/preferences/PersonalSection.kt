/*
 * Holds optional walking preferences plus flags for showing accessibility options and for
 * modification.
 */
package com.cytadex.feature.tripplan.preferences

import com.cytadex.domain.tripplan.TripPlanWalkingPrefs

data class PersonalSection(
    val walkingPreferences: TripPlanWalkingPrefs?,
    val showAccessibilityPreferences: Boolean,
    val isModified: Boolean,
)

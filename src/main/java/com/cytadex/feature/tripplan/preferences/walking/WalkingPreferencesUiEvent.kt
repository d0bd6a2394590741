/*
 * User actions on the walking preferences screen. In SetMaxWalkingMinutes, null means there is no
 * walking-time limit.
 */
package com.cytadex.feature.tripplan.preferences.walking

sealed interface WalkingPreferencesUiEvent {
    data class SetSlowWalking(val isSlowWalking: Boolean) : WalkingPreferencesUiEvent
    data class SetMaxWalkingMinutes(val maxWalkingMinutes: Int?) : WalkingPreferencesUiEvent
}

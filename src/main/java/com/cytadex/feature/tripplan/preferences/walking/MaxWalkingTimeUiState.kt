package com.cytadex.feature.tripplan.preferences.walking

import kotlinx.collections.immutable.ImmutableList

/**
 * A class representing the UI state for the max walking time trip plan preference
 *
 * @param availableMaxWalkingMinutes A list representing the available values for max walking time preference (in minutes)
 * @param selectedMaxWalkingMinutes The selected max walking time preference (in minutes)
 */
data class MaxWalkingTimeUiState(
    val availableMaxWalkingMinutes: ImmutableList<Int>,
    val selectedMaxWalkingMinutes: Int?
)

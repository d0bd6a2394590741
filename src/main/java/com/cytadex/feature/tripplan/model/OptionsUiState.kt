package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.model.TripPlanTime
import kotlinx.collections.immutable.ImmutableList

/**
 * The options part of the trip plan screen: the locations, the time with its quick actions and
 * selectable days, the earlier/later steps and the preferences bar.
 */
data class OptionsUiState(
    val origin: TripPlanParamLocation?,
    val destination: TripPlanParamLocation?,
    val intermediate: TripPlanParamLocation?,
    val intermediateExpandMode: TripPlanIntermediateLocationMode,
    val time: TripPlanTime,
    val timeDescription: String,
    val quickActions: ImmutableList<TripPlanTimeQuickAction>,
    val days: ImmutableList<TripPlanDay>,
    val timeIntervalMinutes: Int,
    val timeIntervalDescription: String,
    val isPreviousEnabled: Boolean,
    val isNextEnabled: Boolean,
    val selectedPreferencesCount: Int,
    val mode: TripPlanContentUiMode,
    val showPreferences: Boolean,
)

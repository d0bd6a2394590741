/*
 * Holds the trip-plan screen state for one metro. activeSearch is null when no search runs;
 * otherwise it is a StateFlow whose value stays null until the first plan result or failure
 * arrives.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import kotlinx.coroutines.flow.StateFlow

data class TripPlanState(
    val metroId: String,
    val isSupported: Boolean,
    val dataInput: TripPlanDataInput?,
    val uiInput: UiInput?,
    val optionsUiState: OptionsUiState?,
    val mapUiState: MapUiState?,
    val searchParams: TripPlanParams?,
    val activeSearch: StateFlow<Result<Pair<FullTripPlan, ItinerariesRealTimeInfo?>>?>?,
)

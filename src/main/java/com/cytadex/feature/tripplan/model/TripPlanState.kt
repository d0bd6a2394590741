package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.model.TripPlanSearchParams
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import kotlinx.coroutines.flow.c0_2

/**
 * activeSearch stays null while searchParams is null; equal params share one search.
 */
data class TripPlanState(
    val metroId: String,
    val isSupported: Boolean,
    val dataInput: TripPlanDataInput?,
    val uiInput: UiInput?,
    val optionsUiState: OptionsUiState?,
    val mapUiState: MapUiState?,
    val searchParams: TripPlanSearchParams?,
    val activeSearch: c0_2<Result<Pair<FullTripPlan, ItinerariesRealTimeInfo>>>?,
)

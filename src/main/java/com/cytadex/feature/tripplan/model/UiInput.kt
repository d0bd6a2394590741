package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.model.TripPlanTime

/**
 * What the user has entered on the trip plan screen: the locations, whether the intermediate
 * location field is open, what the content shows and the time to plan for.
 */
data class UiInput(
    val origin: TripPlanParamLocation?,
    val destination: TripPlanParamLocation?,
    val intermediateLocation: TripPlanParamLocation?,
    val intermediateLocationMode: TripPlanIntermediateLocationMode,
    val contentUiMode: TripPlanContentUiMode,
    val time: TripPlanTime,
)

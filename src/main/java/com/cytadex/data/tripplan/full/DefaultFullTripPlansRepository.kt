package com.cytadex.data.tripplan.full

import com.cytadex.data.tripplan.model.TripPlanParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Interim: the trip-plan search request and its polling are not in the sources yet (the answer's
 * mapping is com.cytadex.itinerary.ItineraryProtocolMapper), so every search ends in one failure
 * that names what it waits for, and the screen shows its error.
 */
class DefaultFullTripPlansRepository : TripPlansRepository {
    override fun getTripPlan(params: TripPlanParams): Flow<Result<FullTripPlan>> = flowOf(
        Result.failure(UnsupportedOperationException("No trip-plan search request in the build: metro ${params.metroId}")),
    )
}

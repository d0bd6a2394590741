package com.cytadex.data.tripplan.full

import com.cytadex.data.tripplan.model.TripPlanParams
import kotlinx.coroutines.flow.Flow

/**
 * Calculates trip plans. The stream emits the plan again as more of its results arrive (until
 * isRequestFinished), or one failure.
 */
interface TripPlansRepository {
    fun getTripPlan(params: TripPlanParams): Flow<Result<FullTripPlan>>
}

/*
 * Holds a stored plan with its data input and ad source. If the plan is missing, both the plan and
 * the ad source are null.
 */
package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.history.FullHistoryTripPlan
import com.cytadex.feature.tripplan.model.TripPlanDataInput
import com.cytadex.lib.ads.AdSource

data class HistoryTripPlanState(
    val fullHistoryTripPlan: FullHistoryTripPlan?,
    val dataInput: TripPlanDataInput,
    val adSource: AdSource?
)

/*
 * Builds the history trip plan screen state from a loaded plan and its input. It adds the
 * suggested-routes inline banner ad source only when the ads bridge reports ads enabled, and null
 * otherwise.
 */
package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.history.FullHistoryTripPlan
import com.cytadex.feature.tripplan.model.TripPlanDataInput
import com.cytadex.lib.ads.AdSource

internal class CalculateHistoryTripPlanState(private val stateHolder: HistoryTripPlanDependencies) {
    operator fun invoke(data: FullHistoryTripPlan, dataInput: TripPlanDataInput): HistoryTripPlanState {
        val adsSource = if (stateHolder.adsBridge.isEnabled) AdSource.SUGGESTED_ROUTES_INLINE_BANNER else null

        return HistoryTripPlanState(
            data,
            dataInput,
            adsSource,
        )
    }
}

/*
 * Bundles a history plan's id, creation time, params and config with lists of banners grouped by
 * section id.
 */
package com.cytadex.data.tripplan.history

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanBanner
import com.cytadex.data.tripplan.model.TripPlanParams

data class FullHistoryTripPlan(
    val id: String,
    val creationTime: UtcTime,
    val tripPlanParams: TripPlanParams,
    val tripPlanConfig: TripPlanConfig,
    val resultsBySectionId: Map<String, List<TripPlanBanner>>,
)

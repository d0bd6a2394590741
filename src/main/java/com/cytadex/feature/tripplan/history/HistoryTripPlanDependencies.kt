package com.cytadex.feature.tripplan.history

import app.ads4.AdProvider
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.tripplan.history.HistoryTripPlanLookup
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow

/**
 * A plain holder of collaborators: every field is passed in by the caller, and nothing is created
 * here.
 */
class HistoryTripPlanDependencies(
    val metroIdUseCase: UserMetroIdStreamUseCase,
    val createTripPlanDataInputFlow: CreateTripPlanDataInputFlow,
    val fullHistoryTripPlansRepository: HistoryTripPlanLookup,
    val gtfsBridge: GtfsBridge,
    val adsBridge: AdProvider
)

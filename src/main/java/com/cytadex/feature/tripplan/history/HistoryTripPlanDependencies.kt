package com.cytadex.feature.tripplan.history

import app.ads4.AdProvider
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.tripplan.history.HistoryTripPlanLookup
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * A plain holder of collaborators: every field is passed in by the caller, and nothing is created
 * here.
 */
internal class HistoryTripPlanDependencies(
    val metroIdUseCase: UserMetroIdStreamUseCase,
    val createTripPlanDataInputFlow: CreateTripPlanDataInputFlow,
    val fullHistoryTripPlansRepository: HistoryTripPlanLookup,
    val gtfsBridge: GtfsBridge,
    val adsBridge: AdProvider
)

/**
 * The stored plan [id] with the data input of the user's metro: the plan is read once and the
 * state follows each new data input. A missing plan gives a state without one.
 */
internal fun HistoryTripPlanDependencies.calculateHistoryTripPlanState(id: String?): Flow<HistoryTripPlanState> =
    flow { CreateFullHistoryTripPlanFlow(id, this@calculateHistoryTripPlanState)(this) }
        .combine(createTripPlanDataInputFlow(metroIdUseCase.metroIdStream())) { plan, dataInput ->
            if (plan != null) CalculateHistoryTripPlanState(this)(plan, dataInput) else HistoryTripPlanState(null, dataInput, null)
        }

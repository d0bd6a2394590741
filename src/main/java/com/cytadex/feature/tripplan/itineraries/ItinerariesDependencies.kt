/*
 * Builds the itineraries screen's state stream from the user's metro id, the trip-plan input and
 * the requested itineraries. calculateItinerariesState combines the input flow with a flow that
 * emits the itineraries and builds one ItinerariesState per pair. flatMapLatest then cancels the
 * flow started for the previous state whenever a new state arrives, so only the newest state's
 * flow keeps emitting.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.itinerary.ItineraryEntityStore
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.realtime.RealTimeSource
import app.ads4.AdProvider
import app.tripplan.itinerary.Itinerary2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * combine emits only after both sources have emitted once. After that, each emission from either
 * source pairs with the latest value of the other. For example, a new metro id rebuilds the state
 * with the itineraries already emitted.
 */
public class ItinerariesDependencies(val metroIdUseCase: UserMetroIdStreamUseCase, val createTripPlanDataInputFlow: CreateTripPlanDataInputFlow, val itinerariesRepository: ItineraryEntityStore, val itineraryRealTimeRepository: RealTimeSource, val adsBridge: AdProvider) {
    /**
     * The itineraries of [itineraryIds] grouped by the sections of [config] with the current
     * trip-plan inputs, emitted again with each real-time update of those itineraries.
     */
    fun calculateItinerariesState(config: TripPlanConfig, itineraryIds: List<ItineraryId>): Flow<ItinerariesState> =
        combine(
            createTripPlanDataInputFlow(metroIdUseCase.metroIdStream()),
            flow<Any?> { emitItineraries(itineraryIds) },
        ) { dataInput, itineraries ->
            @Suppress("UNCHECKED_CAST")
            combineItinerariesState(config, dataInput, itineraries as List<Itinerary2>)
        }.flatMapLatest { state -> flow { calculateItinerariesStateFlatMapLatest(state) } }
}

package com.cytadex.feature.tripplan.itineraries

import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/** Re-emits the given state each time new real-time info for its itineraries arrives. */
context(itinerariesStateHolder: ItinerariesDependencies)
internal suspend inline fun FlowCollector<ItinerariesState>.calculateItinerariesStateFlatMapLatest(
    state: ItinerariesState,
) {
    // A lazy sequence of the itineraries of all sections.
    val itineraries =
        state.resultsBySectionId.values
            .asSequence()
            .flatten()
            .map { it.itinerary }
    val itineraryRealTimeInfo = itinerariesStateHolder.itineraryRealTimeRepository.observeRealTime(
        itineraries.asIterable(),
    )

    // Suspends until the real-time flow completes. Each update emits a copy of the same state.
    emitAll(
        itineraryRealTimeInfo.map { realTimeInfo ->
            state.copy(
                realTimeInfo = realTimeInfo as ItinerariesRealTimeInfo?,
            )
        },
    )
}

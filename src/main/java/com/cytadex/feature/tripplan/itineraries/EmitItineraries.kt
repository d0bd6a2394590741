package com.cytadex.feature.tripplan.itineraries

import com.cytadex.data.tripplan.model.ItineraryId
import kotlinx.coroutines.flow.FlowCollector

context(itinerariesStateHolder: ItinerariesDependencies)
internal suspend inline fun FlowCollector<Any?>.emitItineraries(
    itineraryIds: List<ItineraryId>,
) {
    // Emits the itineraries of the ids, in their order; the collector is typed Any?.
    emit(itinerariesStateHolder.itinerariesRepository.getItineraries(itineraryIds))
}

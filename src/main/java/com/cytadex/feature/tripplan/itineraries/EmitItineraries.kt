package com.cytadex.feature.tripplan.itineraries

import com.cytadex.data.tripplan.model.ItineraryId
import kotlinx.coroutines.flow.FlowCollector

context(itinerariesStateHolder: ItinerariesDependencies)
internal suspend inline fun FlowCollector<Any?>.emitItineraries(
    itineraryIds: List<ItineraryId>,
) {
    // Emits whatever saveAll returns, so the collector is typed Any?.
    emit(itinerariesStateHolder.itinerariesRepository.saveAll(itineraryIds))
}

package com.cytadex.domain.tripplan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that keeps the trip plans of [metroId] from each emitted sequence,
 * limits them to the first 15 and passes them on to [delegate].
 */
internal class MetroHistoryTripPlansCollector(
    private val delegate: FlowCollector<Sequence<MetroTripPlan>>,
    private val getMetroHistoryTripPlans: GetMetroHistoryTripPlansUseCase,
    private val metroId: String
) : FlowCollector<Sequence<MetroTripPlan>> {

    /**
     * filter and take are lazy, so plans are tested only when the delegate iterates; fewer than 15
     * matches pass on unchanged.
     */
    override suspend fun emit(value: Sequence<MetroTripPlan>) {
        val tripPlans = value.filter { tripPlan -> tripPlan.metroId == metroId }.take(15)
        delegate.emit(tripPlans)
    }
}

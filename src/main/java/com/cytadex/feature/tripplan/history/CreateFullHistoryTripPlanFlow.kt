/*
 * Emits one value to the collector. That value is null when no id was given, and the repository is
 * not touched then; otherwise it is whatever the repository returns for that id.
 */
package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.history.FullHistoryTripPlan
import kotlinx.coroutines.flow.FlowCollector

internal class CreateFullHistoryTripPlanFlow(
    private val id: String?,
    private val stateHolder: HistoryTripPlanDependencies,
) {
    suspend operator fun invoke(collector: FlowCollector<FullHistoryTripPlan?>) {
        if (id == null) {
            collector.emit(null)
            return
        }

        val item = stateHolder.fullHistoryTripPlansRepository.getHistoryTripPlan(id)
        collector.emit(item)
    }
}

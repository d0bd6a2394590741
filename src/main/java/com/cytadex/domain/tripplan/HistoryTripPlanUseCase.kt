package com.cytadex.domain.tripplan

import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.data.tripplan.history.HistoryTripPlansRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams the stored trip plans of one metro, in the order the repository keeps them.
 */
class HistoryTripPlanUseCase(private val historyTripPlansRepository: HistoryTripPlansRepository) {

    operator fun invoke(metroId: String): Flow<List<HistoryTripPlan>> =
        historyTripPlansRepository.getHistoryTripPlans().map { historyTripPlans ->
            historyTripPlans.filter { it.tripPlanParams.metroId == metroId }.toList()
        }
}

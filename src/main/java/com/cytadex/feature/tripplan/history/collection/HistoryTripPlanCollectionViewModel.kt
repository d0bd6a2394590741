/*
 * Maps the user's metro id stream to history items for that metro and deletes entries by id.
 * flatMapLatest drops the previous metro's query when a new id arrives. Deleting does not edit the
 * list here; the list changes only when the use case's flow emits.
 */
package com.cytadex.feature.tripplan.history.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.tripplan.history.HistoryTripPlansRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.HistoryTripPlanUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The trip plans searched in the user's metro, newest list on every change of the history or of
 * the metro.
 */
internal class HistoryTripPlanCollectionViewModel(
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val historyTripPlansRepository: HistoryTripPlansRepository,
    historyTripPlanUseCase: HistoryTripPlanUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts empty and keeps the upstream running for five seconds after the last subscriber
     * leaves, so a short configuration change reuses the running query.
     */
    val uiState: StateFlow<HistoryTripPlanCollectionUiState> = metroIdStreamUseCase.metroIdStream()
        .flatMapLatest { historyTripPlanUseCase(it) }
        .map { historyTripPlans ->
            HistoryTripPlanCollectionUiState(
                historyTripPlans.map {
                    // The request id is what click and remove later pass back.
                    HistoryTripPlanItemUiState(it.requestId, it.tripPlanParams.route.origin, it.tripPlanParams.route.destination)
                }.toImmutableList()
            )
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HistoryTripPlanCollectionUiState())

    fun removeHistoryTripPlan(historyTripPlanId: String) {
        // Tied to viewModelScope, so clearing the view model cancels a pending delete.
        viewModelScope.launch(dispatcher) {
            historyTripPlansRepository.deleteHistoryTripPlan(historyTripPlanId)
        }
    }
}

/*
 * Produces the screen state for a trip plan opened from history. The plan id is read from the
 * saved state, a flow of HistoryTripPlanState is obtained for it, and calculateUiState turns each
 * emission into a TripPlanUiState that the UI collects from uiState. Itineraries are recomputed
 * from the stored results with no real-time data. A missing stored plan, or any failure left after
 * the retry, ends in ErrorState.
 */
package com.cytadex.feature.tripplan.history

import androidx.collection.mutableScatterMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.AppConfiguration
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanCalculator
import com.cytadex.feature.tripplan.model.resolvePayButtonState
import format.FormatUseCases
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger

internal class HistoryTripPlanViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    private val appConfig: AppConfiguration,
    private val collectTripPlanTimesUseCase: ScheduleTripTimesHolder,
    private val formatUseCases: FormatUseCases,
    historyTripPlanStateHolder: HistoryTripPlanDependencies,
    gtfsBridge: GtfsBridge,
) : ViewModel() {

    /**
     * Operator order matters: the metro-revision retry wraps the lookup and mapping, so it sees
     * their failures before catch turns any remaining failure into ErrorState. flowOn moves all of
     * that upstream work onto the injected dispatcher. WhileSubscribed(5000) keeps the upstream
     * running for five seconds after the last collector leaves, so a brief gap such as a
     * configuration change does not restart it. InitializingState is shown until the first
     * emission.
     */
    val uiState: StateFlow<TripPlanUiState> = historyTripPlanStateHolder
        .calculateHistoryTripPlanState(savedStateHandle.get<String>("historyTripPlanId"))
        .map { calculateUiState(it) }
        .retryOnMetroRevisionMismatch(gtfsBridge)
        .catch { error ->
            Logger.error("HistoryTripPlanViewModel", error, "Failed to load history trip plan")
            // catch completes the flow after this emission, so uiState stays at ErrorState unless
            // the upstream is started again.
            emit(TripPlanUiState.ErrorState)
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TripPlanUiState.InitializingState)

    /**
     * Runs once for each emitted history state. A null stored plan gives ErrorState; otherwise
     * itineraries are calculated and packed into SuccessState. A new empty cache is passed on
     * every call, so nothing cached is shared between emissions.
     */
    private suspend fun calculateUiState(
        historyState: HistoryTripPlanState,
    ): TripPlanUiState {
        val fullHistoryTripPlan = historyState.fullHistoryTripPlan
        val dataInput = historyState.dataInput
        return if (fullHistoryTripPlan != null) {
            val tripPlanId = fullHistoryTripPlan.id
            // Two configurations are passed on: the app-wide trip plan configuration and the
            // routing configuration saved with the plan itself.
            val tripPlanConfig = appConfig.tripPlanConfiguration
            val tripPlanConfiguration = fullHistoryTripPlan.tripPlanConfig
            val resultsBySectionId = fullHistoryTripPlan.resultsBySectionId
            // A stored plan has no real-time information and no compare-on-map gate.
            val tripPlanResults = TripPlanCalculator.calculateItineraries(
                tripPlanId = tripPlanId,
                appConfig = tripPlanConfig,
                routingConfig = tripPlanConfiguration,
                resultFacadesBySection = resultsBySectionId,
                realtimeInfo = null,
                matchesPreferredRoute = dataInput::matchesPreferredRoute,
                selectedSortType = dataInput.sortType,
                formatUseCases = formatUseCases,
                compareOnMapFeatureGate = null,
                suggestedRoutesInlineAdSource = historyState.adSource,
                suggestedRoutesInlineAdPosition = dataInput.adPositionInsideSuggestedRoutesSection,
                collectTripPlanTimesUseCase = collectTripPlanTimesUseCase,
                timeSpecification = fullHistoryTripPlan.tripPlanParams.time,
                cache = mutableScatterMapOf()
            )

            // Only the first location step of the intermediate route becomes intermediate. For
            // steps [non-location, A, B] it is A, and with no location steps it is null. The time
            // text formats the resolved time of the saved parameters, given as epoch milliseconds.
            val tripPlanParams = fullHistoryTripPlan.tripPlanParams
            val route = tripPlanParams.route
            TripPlanUiState.SuccessState(
                origin = route.origin,
                destination = route.destination,
                intermediate = route.intermediateRoute
                    .asSequence()
                    .filterIsInstance<TripPlanRouteSequenceLocationStep>()
                    .map(TripPlanRouteSequenceLocationStep::location)
                    .toImmutableList()
                    .firstOrNull(),
                timeText = formatUseCases.dateTime.formatDayAndTime.formatDayAndTime(tripPlanParams.time.resolveTime().epochMilliseconds),
                tripPlanParams = fullHistoryTripPlan.tripPlanParams,
                tripPlanResults = TripPlanContentUiState.TripPlanResults(fullHistoryTripPlan.id, tripPlanResults),
                payButtonUiState = resolvePayButtonState(dataInput)
            )
        } else TripPlanUiState.ErrorState
    }
}

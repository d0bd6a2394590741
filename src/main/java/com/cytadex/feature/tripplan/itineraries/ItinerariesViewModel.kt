/*
 * Turns the navigation arguments saved under itinerariesListArgs into a StateFlow of itinerary
 * list screen state. Each value from the dependency's itinerary state flow goes through
 * calculateUiState, which builds the list items with TripPlanCalculator, and is then wrapped with
 * the title and pay button state. The mapped flow passes through retryOnMetroRevisionMismatch with
 * the GTFS bridge, and any exception that still gets through is logged and turned into a single
 * Error state. The result is shared in viewModelScope and starts from an Initializing state.
 */
package com.cytadex.feature.tripplan.itineraries

import androidx.annotation.VisibleForTesting
import androidx.collection.mutableScatterMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config2.AppConfiguration
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanCalculator
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.feature.tripplan.model.resolvePayButtonState

import format.FormatUseCases
import logging.Logger

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ItinerariesViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val appConfig: AppConfiguration,
    private val collectTripPlanTimesUseCase: ScheduleTripTimesHolder,
    private val formatUseCases: FormatUseCases,
    itinerariesStateHolder: ItinerariesDependencies,
    gtfsBridge: GtfsBridge
) : ViewModel() {

    /**
     * The argument is read during construction, so a missing one makes ViewModel creation throw
     * IllegalArgumentException rather than failing later on first collection.
     */
    private val args: ItinerariesArgs = savedStateHandle["itinerariesListArgs"]
        ?: throw IllegalArgumentException("Missing itinerariesListArgs argument")

    /**
     * args.run gives the block direct access to tripPlanConfig, itineraryIds and title.
     */
    val uiState: StateFlow<ItinerariesUiState> = args.run {
        val stateFlow = itinerariesStateHolder.calculateItinerariesState(
            config = tripPlanConfig,
            itineraryIds = itineraryIds
        )
            .map {
                // Every upstream emission rebuilds the whole item list, and the suspending
                // calculateUiState call is allowed inside map.
                val loadState = calculateUiState(it, args)
                ItinerariesUiState(
                    title = title,
                    contentUiState = loadState,
                    payButtonUiState = resolvePayButtonState(it.dataInput)
                )
            }
            .retryOnMetroRevisionMismatch(gtfsBridge)
            .catch { error ->
                Logger.e(TAG, error, "Failed to load itineraries list")
                // catch sits after the retry operator, so it only sees exceptions that operator
                // rethrows, and the flow completes after this one Error emission.
                emit(
                    ItinerariesUiState(
                        title = title, contentUiState = ItinerariesLoadState.Error,
                        payButtonUiState = TripPlanPayButtonUiState.NONE
                    )
                )
            }
        // WhileSubscribed(5000L) keeps the upstream alive for five seconds after the last
        // collector leaves, so a quick resubscribe reuses the running computation. Until the first
        // mapped value arrives, collectors see Initializing.
        stateFlow.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L),
            ItinerariesUiState(
                title = title, contentUiState = ItinerariesLoadState.Initializing,
                payButtonUiState = TripPlanPayButtonUiState.NONE
            )
        )
    }

    @VisibleForTesting
    suspend fun calculateUiState(
        state: ItinerariesState,
        args: ItinerariesArgs
    ): ItinerariesLoadState {
        // Each call passes a fresh cache map, so nothing is reused between emissions.
        // Compare-on-map gating and the time specification are passed as null.
        val items = TripPlanCalculator.calculateItineraries(
            tripPlanId = args.tripPlanId,
            appConfig = appConfig.tripPlanConfiguration,
            routingConfig = args.tripPlanConfig,
            resultFacadesBySection = state.resultsBySectionId,
            realtimeInfo = state.realTimeInfo,
            matchesPreferredRoute = state.dataInput::matchesPreferredRoute,
            selectedSortType = state.dataInput.sortType,
            formatUseCases = formatUseCases,
            compareOnMapFeatureGate = null,
            suggestedRoutesInlineAdSource = state.adSource,
            suggestedRoutesInlineAdPosition = state.dataInput.adPositionInsideSuggestedRoutesSection,
            collectTripPlanTimesUseCase = collectTripPlanTimesUseCase,
            timeSpecification = null,
            cache = mutableScatterMapOf()
        )
        // The result is always Success here. Anything thrown by the calculator propagates to the
        // catch in uiState instead of becoming Error in this method.
        return ItinerariesLoadState.Success(
            tripPlanResults = TripPlanContentUiState.TripPlanResults(
                tripPlanId = args.tripPlanId,
                items = items.toImmutableList()
            )
        )
    }

    private companion object {
        const val TAG = "ItinerariesListViewModel"
    }
}

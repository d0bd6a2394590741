/*
 * Turns the active trip plan search into a flow of content UI states for the trip plan screen. The
 * public extension wraps emitSearchResults in a cold flow. That function first emits an error
 * state when there is no search, or a locations-missing state when the search has no value yet. It
 * then follows the search's StateFlow: each non-null result is unwrapped, its itineraries are
 * calculated from the data input and the shared UI state, and a results state is emitted. A failed
 * result or any thrown exception becomes an error state, and collection ends there.
 */
package com.cytadex.feature.tripplan.model

import androidx.collection.mutableScatterMapOf
import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import com.cytadex.lib.ads.AdSource
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * The content states of the active search: the search results as they come, or the error state
 * that stands for a missing or failed search.
 */
internal fun StateFlow<Result<Pair<FullTripPlan, ItinerariesRealTimeInfo?>>?>?.resolveTripPlanSearchResultsContentUiState(
    tripPlanUiStateFlow: TripPlanUiStateFlow,
    dataInput: TripPlanDataInput,
): Flow<TripPlanContentUiState> = flow { emitSearchResults(this@resolveTripPlanSearchResultsContentUiState, tripPlanUiStateFlow, dataInput) }

private suspend fun FlowCollector<TripPlanContentUiState>.emitSearchResults(
    activeSearch: StateFlow<Result<Pair<FullTripPlan, ItinerariesRealTimeInfo?>>?>?,
    state: TripPlanUiStateFlow,
    dataInput: TripPlanDataInput,
) {
    // The when yields a state to emit before results arrive, or null when the search already holds
    // a value, which the results flow below emits at once.
    val activeSearchState = when {
        activeSearch == null -> {
            Logger.d("TripPlanUiStatePhase", "No active trip plan search.")
            val errorState = state.createErrorState(
                throwable = null,
                completeTripPlanParams = null,
                dataInput = dataInput,
            )
            emit(errorState)
            // Returning ends the flow, since there is no search to follow; past this branch
            // activeSearch is smart-cast to non-null.
            return
        }

        activeSearch.value == null -> {
            // Have no search results yet
            // Fall back to ui state locations data
            val uiInput = state.state.uiInput
            // Origin and destination come from the UI input and may be null when that input is
            // missing.
            val fromLocation = uiInput?.origin
            val toLocation = uiInput?.destination
            TripPlanContentUiState.LocationsMissing(fromLocation, toLocation)
        }

        else -> null
    }
    if (activeSearchState != null) {
        emit(activeSearchState)
    }
    // One cache is created per collection and shared by every calculateItineraries call for this
    // search.
    val cache = mutableScatterMapOf<ItineraryResultCacheKey, TripPlanResultItem>()
    // Read once when collection starts, so every results state carries these parameters, while the
    // catch block reads them afresh.
    val searchParams: TripPlanParams? = state.state.searchParams
    val resultsFlow = activeSearch
        .filterNotNull()
        .map { it.getOrThrow() }
        .transform { (fullTripPlan, realTimeInfo) ->

            val sortType = dataInput.sortType
            val compareOnMapFeatureGate = dataInput.compareOnMapFeatureGate
            val suggestedRoutesIAdPositionInsideSection =
                dataInput.adPositionInsideSuggestedRoutesSection
            // The ads bridge is checked again for each result, so the banner source follows its
            // current setting.
            val inlineBannerAdSource =
                if (state.adsBridge.isEnabled) AdSource.SUGGESTED_ROUTES_INLINE_BANNER else null
            val itineraries = TripPlanCalculator.calculateItineraries(
                tripPlanId = fullTripPlan.id,
                appConfig = state.appConfig,
                routingConfig = fullTripPlan.config,
                resultFacadesBySection = fullTripPlan.resultsBySectionId,
                realtimeInfo = realTimeInfo,
                matchesPreferredRoute = dataInput::matchesPreferredRoute,
                selectedSortType = sortType,
                formatUseCases = state.formatUseCases,
                compareOnMapFeatureGate = compareOnMapFeatureGate,
                suggestedRoutesInlineAdSource = inlineBannerAdSource,
                suggestedRoutesInlineAdPosition = suggestedRoutesIAdPositionInsideSection,
                collectTripPlanTimesUseCase = state.collectTripPlanTimesUseCase,
                timeSpecification = searchParams?.time,
                cache = cache
            )

            val contentUiState = TripPlanContentUiState.TripPlanResults(
                tripPlanId = fullTripPlan.id,
                items = itineraries,
                isRequestFinished = fullTripPlan.isRequestFinished,
                searchParams = searchParams,
            )

            emit(contentUiState)

        }
        .catch { error ->
            Logger.e("TripPlanUiStatePhase", error, "Error while resolving trip plan content ui state")
            val errorState = state.createErrorState(
                throwable = error,
                completeTripPlanParams = state.state.searchParams,
                dataInput = dataInput,
            )
            this@emitSearchResults.emit(errorState)
        }
    // The source is a StateFlow, which never completes, so this keeps emitting until the collector
    // is cancelled or an error state is emitted.
    emitAll(resultsFlow)

}

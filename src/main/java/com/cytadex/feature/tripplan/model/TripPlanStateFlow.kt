/*
 * Adds a live search to each state coming from a TripPlanMappingFlow. For every upstream
 * TripPlanState, collectSafely compares its search parameters with those of the state it last
 * emitted. Equal parameters reuse the existing activeSearch flow, new parameters cancel the old
 * search scope and start a fresh search, and null parameters cancel the search and clear it.
 * lastState and searchScope are local to each collection, so every collector runs its own
 * searches.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.full.TripPlansRepository
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import com.cytadex.data.tripplan.realtime.RealTimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Converts a parameter location for the planner. Coordinates must be set, otherwise it throws
 * ApplicationBugException. The metroId field becomes the entity id.
 */
internal val TripPlanParamLocation.tripPlanLocation: TripPlanLocation
    get() {
        return TripPlanLocation(
            coordinates = coordinates ?: throw ApplicationBugException("TripPlanParamLocation coordinates are null"),
            locationSourceType = locationSourceType,
            locationType = locationType,
            entityId = metroId,
            description = description
        )
    }

internal class TripPlanStateFlow(
    private val scope: CoroutineScope,
    private val tripPlansRepository: TripPlansRepository,
    private val itineraryRealTimeRepository: RealTimeSource,
    private val gtfsBridge: GtfsBridge,
    private val upstream: TripPlanMappingFlow,
) : AbstractFlow<TripPlanState>() {

    override suspend fun collectSafely(collector: FlowCollector<TripPlanState>) {
        var lastState: TripPlanState? = null
        // Holds the running search so it can be cancelled once its parameters are replaced
        var searchScope: CoroutineScope? = null
        upstream.collect { state ->
            val previousState = lastState
            // A new search follows each successful plan with its itineraries' real-time updates,
            // and passes a failure on as one failed result. stateIn keeps the latest result
            // (null until the first one) for late subscribers without a new request.
            val searchParams = state.searchParams
            // Reuse the running search while the search parameters stay the same
            val activeSearch = when {
                // Clearing the parameters cancels the running search, which stops its request and
                // real-time updates.
                searchParams == null -> {
                    searchScope?.cancel()
                    searchScope = null
                    null
                }
                // Equality decides reuse: equal TripPlanParams keep the same StateFlow, and with
                // it the plan already loaded, even when other state fields changed.
                previousState != null && previousState.searchParams == searchParams -> previousState.activeSearch
                else -> {
                    searchScope?.cancel()
                    // The new Job is a child of the scope's Job, so cancelling searchScope ends
                    // only this search while cancelling scope ends all of them. If scope has no
                    // Job, this one has no parent.
                    val newSearchScope = CoroutineScope(scope.coroutineContext + Job(scope.coroutineContext[Job]))
                    searchScope = newSearchScope
                    // With SharingStarted.Lazily, the request starts only when something first
                    // collects activeSearch, and it then runs until its scope is cancelled.
                    tripPlansRepository
                    .getTripPlan(searchParams)
                    .flatMapLatest { tripPlanResult ->
                        tripPlanResult.fold(
                            onSuccess = { tripPlan ->
                                itineraryRealTimeRepository
                                    .observeRealTime(
                                        tripPlan.resultsBySectionId.values.flatMap { results ->
                                            (results as List<*>).filterIsInstance<TripPlanItinerary>().map { it.itinerary }
                                        }
                                    )
                                    .map { Result.success(Pair(tripPlan, it as ItinerariesRealTimeInfo?)) }
                            },
                            onFailure = {
                                flowOf(Result.failure(it))
                            }
                        )
                    }
                    .stateIn(newSearchScope, SharingStarted.Lazily, null)
                }
            }
            // Only activeSearch is replaced; the rest of the upstream state passes through
            // unchanged.
            val newState = state.copy(activeSearch = activeSearch)
            // Stored after the search decision, so the next upstream state is compared against
            // these parameters and can reuse this flow.
            lastState = newState
            collector.emit(newState)
        }
    }
}

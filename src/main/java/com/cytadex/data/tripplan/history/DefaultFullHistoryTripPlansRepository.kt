package com.cytadex.data.tripplan.history

import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.itinerary.ItineraryEntityStore

/**
 * A stored plan with its results: each section of the plan's configuration holds the itineraries
 * stored for the plan's request and that section.
 */
class DefaultFullHistoryTripPlansRepository(
    private val historyTripPlansRepository: HistoryTripPlansRepository,
    private val itineraryEntityStore: ItineraryEntityStore,
) : HistoryTripPlanLookup {

    override suspend fun getHistoryTripPlan(requestId: String): FullHistoryTripPlan? {
        val historyTripPlan = historyTripPlansRepository.getHistoryTripPlan(requestId) ?: return null
        // A section with no stored itineraries gets an empty list.
        val resultsBySectionId = historyTripPlan.tripPlanConfig.sections.associate { section ->
            section.id to itineraryEntityStore.getItinerariesBySection(requestId, section.id).orEmpty().map(::TripPlanItinerary)
        }
        return FullHistoryTripPlan(
            id = historyTripPlan.requestId,
            creationTime = historyTripPlan.creationTime,
            tripPlanParams = historyTripPlan.tripPlanParams,
            tripPlanConfig = historyTripPlan.tripPlanConfig,
            resultsBySectionId = resultsBySectionId,
        )
    }
}

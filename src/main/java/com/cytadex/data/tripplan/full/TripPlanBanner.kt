package com.cytadex.data.tripplan.full

/**
 * One entry of a trip plan section: an itinerary or a banner shown among them. Each names the
 * section it belongs to.
 */
abstract class TripPlanBanner {
    abstract val sectionId: String
}

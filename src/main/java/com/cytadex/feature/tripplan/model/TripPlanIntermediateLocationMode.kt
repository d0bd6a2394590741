package com.cytadex.feature.tripplan.model

/**
 * Whether the intermediate location field of the trip plan options is open, closed or not offered.
 */
enum class TripPlanIntermediateLocationMode {
    OPEN,
    CLOSED,
    DISABLED,
}

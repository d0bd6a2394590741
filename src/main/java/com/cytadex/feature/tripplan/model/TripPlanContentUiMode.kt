package com.cytadex.feature.tripplan.model

/**
 * What the trip plan screen's content shows: the trip plan, the map, or the trip plan again after
 * the map.
 */
enum class TripPlanContentUiMode {
    TRIP_PLAN,
    MAP,
    TRIP_PLAN_AFTER_MAP,
}

package com.cytadex.feature.tripplan.model

/**
 * What a trip plan error offers the user: nothing, or viewing all routes (which clears the
 * intermediate location).
 */
interface TripPlanErrorAction {
    data object None : TripPlanErrorAction

    data object ViewAllRoutes : TripPlanErrorAction
}

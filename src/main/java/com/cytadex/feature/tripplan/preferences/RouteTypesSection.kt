package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import mg0.b_2

/**
 * selectedRouteType is not checked against availableRouteTypes in this class.
 */
data class RouteTypesSection(
    val availableRouteTypes: b_2<TripPlanRouteType>,
    val selectedRouteType: TripPlanRouteType,
    val isModified: Boolean,
)

/*
 * Holds the offered route types, the currently selected one and a modified flag for display.
 */
package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import kotlinx.collections.immutable.ImmutableList

data class RouteTypesSection(
    val availableRouteTypes: ImmutableList<TripPlanRouteType>,
    val selectedRouteType: TripPlanRouteType,
    val isModified: Boolean,
)

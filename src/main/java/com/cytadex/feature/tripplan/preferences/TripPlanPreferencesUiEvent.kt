/*
 * Lists every action the trip-plan preferences screen can report. The three data classes carry the
 * chosen value, while the three data objects are plain clicks with no payload.
 */
package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType

sealed interface TripPlanPreferencesUiEvent {
    data class SetSortType(val sortType: TripPlanSection.SortType) : TripPlanPreferencesUiEvent
    data class SetRouteType(val routeType: TripPlanRouteType) : TripPlanPreferencesUiEvent
    /**
     * isChecked is the new checked state for that transport type.
     */
    data class SetTransportType(val transportType: TripPlanTransportType, val isChecked: Boolean) : TripPlanPreferencesUiEvent
    data object OnPersonalWalkingPreferencesClicked : TripPlanPreferencesUiEvent
    data object OnPersonalAccessibilityPreferencesClicked : TripPlanPreferencesUiEvent
    data object OnResetAllPreferencesClicked : TripPlanPreferencesUiEvent
}

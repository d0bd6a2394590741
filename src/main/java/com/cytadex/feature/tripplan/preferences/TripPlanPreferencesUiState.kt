package com.cytadex.feature.tripplan.preferences

/** The composite UI state of the Trip Plan Preferences screen. */
data class TripPlanPreferencesUiState(
    val sortTypesSection: SortTypesSection?,
    val routeTypesSection: RouteTypesSection?,
    val transportTypesSection: TransportTypesSection?,
    val personalSection: PersonalSection?,
    val modificationCount: Int,
)

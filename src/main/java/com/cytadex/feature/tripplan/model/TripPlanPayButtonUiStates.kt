package com.cytadex.feature.tripplan.model

/**
 * How the pay button shows over the trip plan results.
 */
enum class TripPlanPayButtonUiState {
    NONE,
    FAB,
    ANIMATED_FAB,
}

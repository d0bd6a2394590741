package com.cytadex.feature.accessibility

/**
 * Every field defaults to null, so an instance built with no arguments holds no value for any
 * preference.
 */
data class AccessibilityPreferencesUiState(
    val isTripPlanAccessibleRouteOn: Boolean? = null,
    val isHideFenteTixOn: Boolean? = null,
    val trainAssistanceState: TrainAssistanceUiState? = null,
    val notifyDriverState: NotifyDriverUiState? = null
)

/*
 * Carries the new accessible-route value, which is copied into isTripPlanAccessibleRouteOn.
 */
package com.cytadex.feature.accessibility

data class SetTripPlanAccessibleRouteEvent(val isOn: Boolean) : AccessibilityUiEvent {
    override fun toString(): String = "SetTripPlanAccessibleRoute(isOn=$isOn)"
}

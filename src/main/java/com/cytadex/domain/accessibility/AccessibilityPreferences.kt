package com.cytadex.domain.accessibility

/**
 * The accessibility preferences of a metro: whether it offers any, and the accessible-route choice,
 * which is null when the metro does not offer it or the user never set it.
 */
data class AccessibilityPreferences(
    val isAccessibilityAvailable: Boolean,
    val accessibleRoute: Boolean?,
)

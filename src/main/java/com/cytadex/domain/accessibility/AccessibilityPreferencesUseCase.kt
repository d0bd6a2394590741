/*
 * Turns a metro id into a stream of accessibility preferences by joining two streams: the
 * accessibility types the metro's config offers and the user's stored preferences. Once both have
 * emitted, each new value from either one builds a fresh AccessibilityPreferences from the latest
 * of both.
 */
package com.cytadex.domain.accessibility

import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines a metro's offered accessibility types with the user's stored choices. */
class AccessibilityPreferencesUseCase(
    val accessibilityBridge: AccessibilityBridge,
    val accessibilityConfigRepository: AccessibilityConfigRepository,
    val accessibilityPreferencesRepository: AccessibilityPreferencesRepository,
) {
    operator fun invoke(metroId: String): Flow<AccessibilityPreferences> =
        combine(
            accessibilityConfigRepository.getAccessibilityTypes(metroId),
            accessibilityPreferencesRepository.preferences,
        ) { types, preferences ->
            AccessibilityPreferences(
                isAccessibilityAvailable = types.isNotEmpty(),
                accessibleRoute = if (AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES in types) {
                    // The stored choice passes through only when the metro offers accessible
                    // trip-plan routes.
                    preferences.isTripPlanAccessibleRouteOn
                } else {
                    // For example, a metro with an empty type set gives isAccessibilityAvailable
                    // false and null here, whatever the user stored.
                    null
                },
            )
        }
}

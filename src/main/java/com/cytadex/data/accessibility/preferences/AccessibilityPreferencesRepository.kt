package com.cytadex.data.accessibility.preferences

import kotlinx.coroutines.flow.Flow

/** The stored accessibility preferences; an update runs asynchronously. */
interface AccessibilityPreferencesRepository {
    val preferences: Flow<AccessibilityUserPreferences>

    fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences)
}

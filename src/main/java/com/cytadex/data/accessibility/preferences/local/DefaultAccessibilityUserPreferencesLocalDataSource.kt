/*
 * Wraps a DataStore whose update hands the transform to updateData, which applies it to the
 * current value and returns what was saved.
 */
package com.cytadex.data.accessibility.preferences.local

import androidx.datastore.core.DataStore
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences

class DefaultAccessibilityUserPreferencesLocalDataSource(
    val dataStore: DataStore<AccessibilityUserPreferences>,
) {
    suspend fun updateAccessibilityUserPreferences(transform: (AccessibilityUserPreferences) -> AccessibilityUserPreferences): AccessibilityUserPreferences {
        return dataStore.updateData(transform)
    }
}

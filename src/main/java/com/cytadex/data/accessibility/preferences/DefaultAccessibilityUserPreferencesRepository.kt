/*
 * Serves the stored accessibility preferences as a flow and applies changes in the background.
 * After each change it passes the resulting hide flag to the accessibility bridge.
 */
package com.cytadex.data.accessibility.preferences

import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.preferences.local.DefaultAccessibilityUserPreferencesLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DefaultAccessibilityUserPreferencesRepository(
    private val processScope: CoroutineScope,
    private val localDataSource: DefaultAccessibilityUserPreferencesLocalDataSource,
    private val accessibilityBridge: AccessibilityBridge,
) : AccessibilityPreferencesRepository {

    override val preferences: Flow<AccessibilityUserPreferences>
        get() = localDataSource.dataStore.data

    override fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences) {
        // Returns before the write finishes, so callers see the change only through preferences.
        // The bridge gets the value actually stored, with null treated as false.
        processScope.launch {
            accessibilityBridge.setHideFenteTixOn(localDataSource.updateAccessibilityUserPreferences(update).isHideFenteTixOn == true)
        }
    }
}

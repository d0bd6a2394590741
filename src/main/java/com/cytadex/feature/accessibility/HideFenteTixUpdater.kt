package com.cytadex.feature.accessibility

import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences

/**
 * Update function that sets only isHideFenteTixOn, taking the value captured at construction.
 */
class HideFenteTixUpdater(@JvmField val isHideFenteTixOn: Boolean) :
    (AccessibilityUserPreferences) -> AccessibilityUserPreferences {

    override fun invoke(it: AccessibilityUserPreferences): AccessibilityUserPreferences =
        it.copy(isHideFenteTixOn = isHideFenteTixOn)
}

package com.cytadex.feature.accessibility;

/** Injects the members of a {@link AccessibilityPreferencesActivity}; the activity component implements it. */
public interface AccessibilityEntryPoint {
    void injectAccessibilityPreferencesActivity(AccessibilityPreferencesActivity activity);
}

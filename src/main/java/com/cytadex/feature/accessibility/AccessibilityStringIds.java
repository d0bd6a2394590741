/*
 * Exposes two string resource ids as mutable static fields, read from R when the class
 * initializes.
 */
package com.cytadex.feature.accessibility;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class AccessibilityStringIds {
    public static int settings_accessibility_preferences_header = R.string.settings_accessibility_preferences_header;
    public static int settings_accessibility_services_header = R.string.settings_accessibility_services_header;
}

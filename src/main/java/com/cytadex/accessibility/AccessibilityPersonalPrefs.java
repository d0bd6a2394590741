package com.cytadex.accessibility;

/**
 * The user's accessibility preferences that a trip plan asks for.
 */
public final class AccessibilityPersonalPrefs {

    /** Plan only routes that are accessible. */
    public final boolean accessibleRoutes;

    public AccessibilityPersonalPrefs(boolean accessibleRoutes) {
        this.accessibleRoutes = accessibleRoutes;
    }
}

package com.cytadex.feature.accessibility;

import androidx.activity.ComponentActivity;

/**
 * Ignores the activity it is handed and runs the host's injection instead.
 */
public final class ContextListener implements g.b_2 {
    public final Hilt_AccessibilityPreferencesActivity host;

    public ContextListener(Hilt_AccessibilityPreferencesActivity host) {
        this.host = host;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        host.inject();
    }
}

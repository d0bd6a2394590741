/*
 * Forwards the context-available callback to host.inject(), so the host's injection runs at that
 * point in its setup.
 */
package com.cytadex.feature.accessibility;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    public final Hilt_AccessibilityPreferencesActivity host;

    public ContextListener(Hilt_AccessibilityPreferencesActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }
}

package com.cytadex.feature.environment;

import androidx.activity.ComponentActivity;

import contextaware.ContextReadyListener;

/**
 * Forwards the context-ready signal to inject().
 */
public final class HiltActivityInjector implements ContextReadyListener {
    public final Hilt_EnvironmentActivity activity;

    public HiltActivityInjector(Hilt_EnvironmentActivity hiltEnvironmentActivity) {
        this.activity = hiltEnvironmentActivity;
    }

    @Override
    public final void onContextReady(ComponentActivity componentActivity) {
        // Repeated signals are harmless because inject() checks its flag.
        this.activity.inject();
    }
}

/*
 * Listens for a context becoming available and runs the activity's member injection at that point.
 */
package com.cytadex.feature.environment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class HiltActivityInjector implements OnContextAvailableListener {
    public final Hilt_EnvironmentActivity activity;

    public HiltActivityInjector(Hilt_EnvironmentActivity hiltEnvironmentActivity) {
        this.activity = hiltEnvironmentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs on every call; the activity's own injected flag keeps repeated calls from
        // injecting twice.
        this.activity.inject();
    }
}

package com.cytadex.feature.tripplan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cytadex.core.components.CytadexComponentActivity;

/**
 * One listener class serves several activities; index tells which one it was made for.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {
    public final int index;
    public final CytadexComponentActivity activity;

    public ActivityInjectListener(CytadexComponentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // index 0 is Hilt_TripPlanActivity, 1 Hilt_TripPlanPreferencesActivity and any other value
        // Hilt_ChangeMetroActivity; inject() is virtual, so each reaches its own override.
        this.activity.inject();
    }
}

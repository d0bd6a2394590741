package com.cytadex.feature.tripplan;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.settings.metro.change.Hilt_ChangeMetroActivity;
import com.cytadex.feature.tripplan.preferences.Hilt_TripPlanPreferencesActivity;

/**
 * One listener class serves several activities. index picks the cast, and the stored activity must
 * match it or the cast throws ClassCastException.
 */
public final class ActivityInjectListener implements ContextAvailableListener {
    public final int index;
    public final CytadexComponentActivity activity;

    public ActivityInjectListener(CytadexComponentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        switch (this.index) {
            case 0:
                ((Hilt_TripPlanActivity) this.activity).inject();
                return;
            case 1:
                ((Hilt_TripPlanPreferencesActivity) this.activity).inject();
                return;
            // Every index other than 0 or 1 is treated as Hilt_ChangeMetroActivity.
            default:
                ((Hilt_ChangeMetroActivity) this.activity).inject();
                return;
        }
    }
}

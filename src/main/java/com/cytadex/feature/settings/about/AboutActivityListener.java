package com.cytadex.feature.settings.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cytadex.core.components.CytadexComponentActivity;

/**
 * kind 0 casts the stored activity to Hilt_AboutAndContactActivity before calling inject(), and
 * any other value (Hilt_HistoryTripPlanActivity) calls the activity's own inject(). A kind 0 with
 * another activity throws ClassCastException.
 */
public final class AboutActivityListener implements OnContextAvailableListener {
    // Selects which activity type gets injected.
    public final int kind;
    public final CytadexComponentActivity activity;
    public AboutActivityListener(CytadexComponentActivity cytadexComponentActivity, int kind) {
        this.kind = kind;
        this.activity = cytadexComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((Hilt_AboutAndContactActivity) this.activity).inject();
                return;
            default:
                // inject() is virtual, so this reaches Hilt_HistoryTripPlanActivity's override.
                this.activity.inject();
                return;
        }
    }
}

package com.cytadex.feature.settings.about;

import androidx.activity.ComponentActivity;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.tripplan.history.Hilt_HistoryTripPlanActivity;

/**
 * kind 0 casts the stored activity to Hilt_AboutAndContactActivity, and any other value casts it
 * to Hilt_HistoryTripPlanActivity, before calling inject(). A mismatched kind and activity throws
 * ClassCastException.
 */
public final class AboutActivityListener implements g.b_2 {
    // Selects which activity type gets injected.
    public final int kind;
    public final CytadexComponentActivity activity;
    public AboutActivityListener(CytadexComponentActivity cytadexComponentActivity, int kind) {
        this.kind = kind;
        this.activity = cytadexComponentActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        switch (this.kind) {
            case 0:
                ((Hilt_AboutAndContactActivity) this.activity).inject();
                return;
            default:
                ((Hilt_HistoryTripPlanActivity) this.activity).inject();
                return;
        }
    }
}

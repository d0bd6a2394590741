/*
 * Base activity that registers a context-available listener at construction and runs member
 * injection of HistoryTripPlanActivity through HistoryTripPlanComponent.
 */
package com.cytadex.feature.tripplan.history;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.settings.about.AboutActivityListener;

public abstract class Hilt_HistoryTripPlanActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_HistoryTripPlanActivity() {
        addOnContextAvailableListener(new AboutActivityListener(this, 1));
    }

    @Override
    public final void inject() {
        // Once injected is true, later calls do nothing. The cast requires this instance to be a
        // HistoryTripPlanActivity, or a ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((HistoryTripPlanComponent) generatedComponent()).injectHistoryTripPlanActivity((HistoryTripPlanActivity) this);
        }
    }
}

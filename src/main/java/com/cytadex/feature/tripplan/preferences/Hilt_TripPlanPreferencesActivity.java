/*
 * Base activity that registers an ActivityInjectListener from its constructor; inject casts
 * generatedComponent() to TripPlanPreferencesInjector to inject the activity.
 */
package com.cytadex.feature.tripplan.preferences;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.tripplan.ActivityInjectListener;

public abstract class Hilt_TripPlanPreferencesActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_TripPlanPreferencesActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before the injector call makes any repeat inject return early, even if
        // that call throws.
        this.injected = true;
        ((TripPlanPreferencesInjector) generatedComponent()).injectTripPlanPreferencesActivity((TripPlanPreferencesActivity) this);
    }
}

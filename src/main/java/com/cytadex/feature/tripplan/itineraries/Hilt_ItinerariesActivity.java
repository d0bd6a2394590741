package com.cytadex.feature.tripplan.itineraries;

import com.cytadex.core.components.CytadexComponentActivity;

/**
 * Base class for ItinerariesActivity. inject() casts this to that type, so only that subclass may
 * extend it.
 */
public abstract class Hilt_ItinerariesActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_ItinerariesActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes injection run at most once per instance, however often inject() is
        // called.
        if (!this.injected) {
            this.injected = true;
            ((ItinerariesEntryPoint) generatedComponent()).injectItinerariesActivity((ItinerariesActivity) this);
        }
    }
}

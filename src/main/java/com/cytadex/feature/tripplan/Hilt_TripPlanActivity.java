/*
 * Registers an ActivityInjectListener with index 0, whose onContextAvailable calls inject. inject
 * sets isInjected first, so injection through TripPlanEntryPoint happens at most once per
 * instance.
 */
package com.cytadex.feature.tripplan;

import com.cytadex.core.components.CytadexComponentActivity;

public abstract class Hilt_TripPlanActivity extends CytadexComponentActivity
{
    public boolean isInjected = false;

    public Hilt_TripPlanActivity()
    {
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    @Override
    public final void inject()
    {
        if (!this.isInjected)
        {
            this.isInjected = true;
            ((TripPlanEntryPoint) generatedComponent()).injectTripPlanActivity((TripPlanActivity) this);
        }
    }
}

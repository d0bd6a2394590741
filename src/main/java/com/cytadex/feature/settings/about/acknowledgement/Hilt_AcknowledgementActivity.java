/*
 * Base for the acknowledgement activity; it injects dependencies through AcknowledgementComponent
 * once, on the first callback of the listener added in the constructor.
 */
package com.cytadex.feature.settings.about.acknowledgement;

import com.cytadex.core.components.CytadexComponentActivity;

public abstract class Hilt_AcknowledgementActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_AcknowledgementActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before the component call, so a second call returns early even if the first
        // injection threw.
        this.injected = true;
        ((AcknowledgementComponent) generatedComponent()).injectAcknowledgementActivity((AcknowledgementActivity) this);
    }
}

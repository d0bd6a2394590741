/*
 * Hilt base for the about-and-contact activity: its constructor registers an AboutActivityListener
 * of kind 0 so that inject runs once a context is available, and the injected flag stops any later
 * call from injecting again.
 */
package com.cytadex.feature.settings.about;

import com.cytadex.core.components.CytadexComponentActivity;

public abstract class Hilt_AboutAndContactActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_AboutAndContactActivity() {
        addOnContextAvailableListener(new AboutActivityListener(this, 0));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AboutEntryPoint) generatedComponent()).injectAboutAndContactActivity((AboutAndContactActivity) this);
        }
    }
}

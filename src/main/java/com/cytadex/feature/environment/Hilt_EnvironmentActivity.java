/*
 * Base for the environment activity that arranges for its fields to be injected once a context
 * becomes available.
 */
package com.cytadex.feature.environment;

import com.cytadex.core.components.CytadexComponentActivity;

public abstract class Hilt_EnvironmentActivity extends CytadexComponentActivity {
    /**
     * This flag stays false until the first inject call, which switches it to true before asking
     * the generated component to inject.
     */
    public boolean injected = false;

    public Hilt_EnvironmentActivity() {
        // The listener is registered in the constructor so it is in place before any context
        // becomes available.
        addOnContextAvailableListener(new HiltActivityInjector(this));
    }

    // Member injection runs only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component is asked to inject, so a repeated or re-entrant
            // inject call returns without injecting again.
            this.injected = true;
            ((EnvironmentEntryPoint) generatedComponent()).injectEnvironmentActivity((EnvironmentActivity) this);
        }
    }
}

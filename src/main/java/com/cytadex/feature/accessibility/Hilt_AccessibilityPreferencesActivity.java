/*
 * Injects an AccessibilityPreferencesActivity's members by casting the generated component to
 * AccessibilityEntryPoint, and the injected flag makes inject() act only on its first call.
 */
package com.cytadex.feature.accessibility;

import com.cytadex.core.components.CytadexComponentActivity;

public abstract class Hilt_AccessibilityPreferencesActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_AccessibilityPreferencesActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    // Member injection runs only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AccessibilityEntryPoint) generatedComponent()).injectAccessibilityPreferencesActivity((AccessibilityPreferencesActivity) this);
        }
    }
}

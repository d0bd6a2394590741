/*
 * Base activity that injects its members at most once: the constructor registers an
 * ActivityInjectListener for when a context becomes available, and inject() hands this activity to
 * the generated component.
 */
package com.cytadex.feature.settings.metro.change;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.tripplan.ActivityInjectListener;

import injection.ChangeMetroActivityInjector;

public abstract class Hilt_ChangeMetroActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_ChangeMetroActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 2));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls no-ops; the cast below throws ClassCastException unless
        // this is a ChangeMetroActivity.
        if (!injected) {
            injected = true;
            ((ChangeMetroActivityInjector) generatedComponent()).injectChangeMetroActivity(((ChangeMetroActivity) this));
        }
    }
}

/*
 * Same one-time injection pattern for the metro language activity; it registers with kind 1 so the
 * listener takes its virtual inject path.
 */
package com.cytadex.feature.settings.language;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.settings.about.acknowledgement.ActivityInjectListener;

public abstract class Hilt_ChangeMetroLanguageActivity extends CytadexComponentActivity {
    public boolean injected = false;

    public Hilt_ChangeMetroLanguageActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag flips before injecting, and the cast to ChangeMetroLanguageActivity requires
        // the concrete subclass to be that type.
        this.injected = true;
        ((ChangeMetroLanguageComponent) generatedComponent()).injectChangeMetroLanguageActivity((ChangeMetroLanguageActivity) this);
    }
}

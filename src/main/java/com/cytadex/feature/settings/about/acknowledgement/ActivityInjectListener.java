package com.cytadex.feature.settings.about.acknowledgement;

import androidx.activity.ComponentActivity;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.settings.language.Hilt_ChangeMetroLanguageActivity;

/**
 * Shared by both activity bases. Each must pass the kind that matches its own type, since the cast
 * throws otherwise.
 */
public final class ActivityInjectListener implements g.b_2 {
    /** 0 injects an acknowledgement activity, anything else a metro language activity. */
    public final int kind;
    public final CytadexComponentActivity activity;

    public ActivityInjectListener(CytadexComponentActivity cytadexComponentActivity, int kind) {
        this.kind = kind;
        this.activity = cytadexComponentActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        // Injection targets the activity captured at construction, not the context argument.
        switch (this.kind) {
            case 0:
                ((Hilt_AcknowledgementActivity) this.activity).inject();
                break;
            default:
                ((Hilt_ChangeMetroLanguageActivity) this.activity).inject();
                break;
        }
    }
}

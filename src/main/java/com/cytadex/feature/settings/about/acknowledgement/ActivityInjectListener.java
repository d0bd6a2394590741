/*
 * Runs member injection for a hosting activity once a Context becomes available. Each Hilt_ base
 * class registers one of these from its constructor with its own kind, so injection happens after
 * construction, not inside it.
 */
package com.cytadex.feature.settings.about.acknowledgement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cytadex.core.components.CytadexComponentActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    /** 0 injects an acknowledgement activity, anything else a metro language activity. */
    public final int kind;
    public final CytadexComponentActivity activity;

    public ActivityInjectListener(CytadexComponentActivity cytadexComponentActivity, int kind) {
        this.kind = kind;
        this.activity = cytadexComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            // The cast throws ClassCastException if kind 0 was paired with an activity of another
            // type.
            case 0:
                ((Hilt_AcknowledgementActivity) this.activity).inject();
                break;
            default:
                // inject() is virtual, so this reaches Hilt_ChangeMetroLanguageActivity's override.
                this.activity.inject();
                break;
        }
    }
}

/*
 * Has the activity's component inject this screen at most once, however often inject is called.
 */
package com.cytadex;

import com.cytadex.core.components.CytadexComponentActivity;

import app.resources4.ActivityAttachListener;

public abstract class Hilt_CytadexBaseComponentActivity extends CytadexComponentActivity {
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so a nested call to inject returns at once.
            injected = true;
            ((ActivityAttachListener) generatedComponent()).injectCytadexBaseComponentActivity(((CytadexBaseComponentActivity) this));
        }
    }
}

/*
 * Registers a SelectMetroInjector as a context-available listener in its constructor, and inject
 * casts the generated component to SelectMetroMembersInjector to inject this instance as a
 * SelectMetroActivity.
 */
package com.cytadex.feature.settings.metro.select;

import com.cytadex.core.components.CytadexComponentActivity;

import metro.select.SelectMetroInjector;
import metro.select.SelectMetroMembersInjector;

public abstract class Hilt_SelectMetroActivity extends CytadexComponentActivity
{
    public boolean isInjected = false;

    public Hilt_SelectMetroActivity()
    {
        addOnContextAvailableListener(new SelectMetroInjector(this));
    }

    @Override
    public final void inject()
    {
        if (!this.isInjected)
        {
            // The flag is set before injecting, so any later call returns without injecting again.
            this.isInjected = true;
            ((SelectMetroMembersInjector) generatedComponent()).injectSelectMetroActivity((SelectMetroActivity) this);
        }
    }
}

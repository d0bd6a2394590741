/*
 * Hilt-style base for the home chips fragment that wraps the fragment's context in a component
 * context wrapper and runs member injection once per instance. Both onAttach overloads build the
 * wrapper before calling inject, so the wrapper exists before dependencies are filled. getContext
 * and the layout inflater then hand out wrapped contexts instead of the plain host context.
 */
package com.cytadex.app.home.homepage2.homechips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import analytics.ui.CytadexBaseComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HomeChipsFragmentBase extends CytadexBaseComposeFragment {
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext still
     * returns the wrapper after the fragment's own context has gone null.
     */
    public boolean disableGetContext;

    /**
     * Guards inject so the second onAttach path, or a later attach, does not inject the same
     * instance again.
     */
    public boolean injected;

    public ContextWrapper hiltContext;

    public HomeChipsFragmentBase() {
        this.disableGetContext = false;
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HomeChipsInjector) this.generatedComponent()).injectFragment((HomeChipsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureHiltContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.hiltContext;
        // Rejects reattaching this instance to a different activity once a wrapper exists; the
        // first attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureHiltContext();
        this.inject();
    }
}

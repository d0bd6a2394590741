/*
 * Gives the history collection fragment a context wrapped by Hilt's FragmentComponentManager and
 * injects its members on attach. Both onAttach overloads build the wrapper before calling inject,
 * and the injected flag stops a later attach from injecting a second time. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that lookups through them reach the fragment's
 * component.
 */
package com.cytadex.feature.tripplan.history.collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import analytics.ui.CytadexBaseComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HistoryTripPlanCollectionFragment extends CytadexBaseComposeFragment {
    public ContextWrapper componentContext;
    public boolean isCompatibleContext = false;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless an earlier attach marked the context
        // compatible, in which case the stored wrapper is still returned.
        if (super.getContext() == null && !this.isCompatibleContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is true when FragmentGetContextFix is disabled for this context, and
            // getContext then keeps serving the wrapper after the host context is gone.
            this.isCompatibleContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HistoryTripPlanCollectionInjector) generatedComponent()).injectHistoryTripPlanCollectionFragment((HistoryTripPlanCollectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper so that views inflated through it see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise the
        // state check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}

/*
 * Places the quick-action fragments for the configured actions into the activity's quick-actions
 * bar. show() runs only while the bar exists and is hidden. It creates one fragment per action
 * whose host type matches the activity, numbers it by its index in the list, and then adds all of
 * them in one transaction. That transaction also holds any removals from detachFragments.
 * detachFragments and refreshFragments go through every QuickAction value, using its name, not
 * just the configured ones.
 */
package com.cytadex.app.actions;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.ViewIds;

import collections.CollectionUtils;
import config.AppConfiguration;
import helpers.FragmentHelper;
import logging.Logger;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuickActionsBinder {
    @NonNull
    public final CytadexBaseComponentActivity activity;
    @NonNull
    public final List<QuickAction> actions;
    public final View bar;

    public QuickActionsBinder(@NonNull CytadexBaseComponentActivity activity, @NonNull List<QuickAction> actions) {
        this.activity = activity;
        Preconditions2.checkNotNull(actions, "actions");
        // The binder holds a read-only view of the list, so nothing can change the actions through
        // it.
        this.actions = Collections.unmodifiableList(actions);
        // This may be null if the layout has no bar; show() then logs a warning and returns false.
        bar = activity.findViewById(ViewIds.quick_actions_bar);
    }

    public static QuickActionsBinder create(@NonNull CytadexBaseComponentActivity activity,
                                            AppConfiguration configuration,
                                            AppConfiguration.Key<List<QuickAction>> quickActions) {
        // A null key gives a null binder, so callers must check the result.
        return quickActions == null ? null : new QuickActionsBinder(activity, configuration.get(quickActions));
    }

    /**
     * Returns null when no QuickAction value yields a fragment. The transaction is created only at
     * the first match and then collects every later one.
     */
    public static androidx.fragment.app.a_2 detachFragments(@NonNull CytadexBaseComponentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = null;
        for (QuickAction action : QuickAction.values()) {
            Fragment af = fm.E(action.name());
            if (af != null) {
                if (transaction == null) {
                    transaction = new androidx.fragment.app.a_2(fm);
                }
                transaction.q(af);
            }
        }
        return transaction;
    }

    public final boolean show() {
        if (bar == null) {
            Logger.warn("QuickActionsBinder", "Unable to find quick actions template!");
            return false;
        }

        // An already visible bar means show() has run, so it returns false and adds nothing twice.
        if (bar.getVisibility() == View.VISIBLE) {
            return false;
        }

        bar.setVisibility(View.VISIBLE);

        CytadexBaseComponentActivity activity = this.activity;
        // The position counts every configured action, including skipped ones. For actions [A, B,
        // C] where B's host does not match, A gets position 0 and C gets position 2.
        int i = 0;
        List<ImmutablePair<QuickAction, Fragment>> toAttach = new ArrayList<>(4);
        for (QuickAction action : actions) {
            Fragment f = instantiate(action, i);
            if (f != null) {
                toAttach.add(new ImmutablePair<>(action, f));
            }
            i++;
        }

        // The bar stays visible and the call still counts as shown even when no fragment matched.
        if (CollectionUtils.isEmpty(toAttach)) {
            return true;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // Reusing the removal transaction puts old and new fragments into the same commit.
        androidx.fragment.app.a_2 transaction = detachFragments(activity);
        if (transaction == null) {
            transaction = FragmentHelper.newFragmentTransaction(fm, fm);
        }

        for (ImmutablePair<QuickAction, Fragment> pair : toAttach) {
            transaction.f(0, pair.second, pair.first.name(), 1);
        }

        transaction.n();
        return true;
    }

    @Nullable
    private Fragment instantiate(@NonNull QuickAction action, int position) {
        // An action whose host class the activity is not an instance of is skipped, and show()
        // leaves it out.
        if (!action.host.isInstance(activity)) {
            return null;
        }
        FragmentManager fm = activity.getSupportFragmentManager();

        Fragment f;
        androidx.fragment.app.l_2 factory = fm.M();
        activity.getClassLoader();
        f = factory.a(action.fragment.getName());
        // The fragment finds its slot through the "position" argument.
        Bundle args = new Bundle(1);
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    public final void refreshFragments() {
        FragmentManager fm = activity.getSupportFragmentManager();
        for (QuickAction action : QuickAction.values()) {
            // Any fragment returned for an action's name is cast to QuickActionButtonFragment, so
            // a fragment of another type there would throw ClassCastException.
            QuickActionButtonFragment af = (QuickActionButtonFragment) fm.E(action.name());
            if (af != null) {
                af.refresh();
            }
        }
    }
}

package com.cytadex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cytadex.commons.appdata.AppDataParts;
import com.cytadex.commons.appdata.PartLoadListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.analytics2.AnalyticsEvent;
import app.util3.ItemPredicate;
import logging.Logger;

/**
 * Base of the app's fragments, hosted by a screen of type A. Added into a container it shows as a
 * plain fragment; shown on its own it is a dialog.
 */
public abstract class CytadexFragment<A extends CytadexActivity> extends DialogFragment {

    @NonNull
    public final Class<A> hostClass;

    /** The hosting screen while attached, else null. */
    @Nullable
    public A host;

    /** The app-data parts named by {@link #getConfigurationKeys()}, once all are loaded. */
    @NonNull
    public AppDataParts appDataParts = new AppDataParts(new HashMap<>());

    private final HashMap<String, Object> loadedParts = new HashMap<>();

    private final HashSet<String> pendingParts = new HashSet<>();

    /** Waits for this view's parts; a new view gets a new listener, so a late answer is dropped. */
    @Nullable
    private PartLoadListener partListener;

    public CytadexFragment(@NonNull Class<A> hostClass) {
        this.hostClass = hostClass;
    }

    /** The app-data parts this fragment reads; the host screen's app-data manager loads them. */
    @NonNull
    public Set<String> getConfigurationKeys() {
        return Collections.emptySet();
    }

    /** Runs once the view is created and every part of {@link #getConfigurationKeys()} is loaded. */
    public void initPresenter(@NonNull View contentView) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadedParts.clear();
        pendingParts.clear();
        pendingParts.addAll(getConfigurationKeys());
        if (pendingParts.isEmpty()) {
            appDataParts = new AppDataParts(loadedParts);
            initPresenter(view);
            return;
        }
        PartLoadListener listener = new PartLoadListener() {
            @Override
            public void onSuccess(Object value, String partId) {
                if (partListener != this) {
                    return;
                }
                loadedParts.put(partId, value);
                if (pendingParts.remove(partId) && pendingParts.isEmpty()) {
                    appDataParts = new AppDataParts(loadedParts);
                    initPresenter(view);
                }
            }

            // Without its parts the fragment keeps its view but never gets a presenter.
            @Override
            public void onFailure(Object error, String partId) {
            }
        };
        partListener = listener;
        for (String partId : new HashSet<>(pendingParts)) {
            requireCytadexActivity().appDataManager.loadPart(partId, listener);
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners still waiting for a part are dropped, so no result reaches a destroyed view.
        PartLoadListener listener = partListener;
        partListener = null;
        if (listener != null && host != null && host.appDataManager != null) {
            synchronized (host.appDataManager) {
                for (String partId : pendingParts) {
                    host.appDataManager.partListeners.remove(partId, listener);
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at once when the fragment is added to a screen of another type.
        host = hostClass.cast(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @NonNull
    public final A requireCytadexActivity() {
        A activity = host;
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " is not attached to a " + hostClass.getSimpleName());
        }
        return activity;
    }

    /**
     * Hands the callback to the target fragment, else the parent fragment, else the host, the
     * first of them that is a C; a target whose callback answers false lets the parent be called too.
     */
    public final <C> void notifyCallback(@NonNull Class<C> callbackClass, @NonNull ItemPredicate<? super C> callback) {
        Fragment target = getTargetFragment();
        if (callbackClass.isInstance(target) && callback.invoke(callbackClass.cast(target))) {
            return;
        }
        Fragment parent = getParentFragment();
        if (callbackClass.isInstance(parent)) {
            callback.invoke(callbackClass.cast(parent));
        } else if (callbackClass.isInstance(getActivity())) {
            callback.invoke(callbackClass.cast(getActivity()));
        } else {
            Logger.warn("CytadexFragment", "Unknown fragment callback (%s)", callbackClass.getName());
        }
    }

    /** Adds the event to the host screen's flow; detached, it is dropped. */
    public void submit(@NonNull AnalyticsEvent analyticsEvent) {
        if (host != null) {
            host.submit(analyticsEvent);
        }
    }

    /** The fragment's arguments, which it cannot do without. */
    @NonNull
    public final Bundle getMandatoryArguments() {
        return requireArguments();
    }

    /** The view with the given id in this fragment's view. */
    @NonNull
    public final <T extends View> T viewById(@IdRes int id) {
        T view = requireView().findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + getResources().getResourceName(id) + " in " + this);
        }
        return view;
    }
}

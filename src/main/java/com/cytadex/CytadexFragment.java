package com.cytadex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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

    public CytadexFragment(@NonNull Class<A> hostClass) {
        this.hostClass = hostClass;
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

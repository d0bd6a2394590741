package app.prompts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.CytadexActivity;
import com.google.android.material.snackbar.Snackbar;

import logging.Logger;

/**
 * A prompt shown as a snackbar over its activity (written from its one subclass, the in-app update
 * prompt): it follows its source while the activity is started, and each time it is made visible it
 * shows a snackbar that the subclass fills; the snackbar's action starts what the prompt offers.
 */
public abstract class SnackbarPrompt implements DefaultLifecycleObserver {

    @NonNull
    public final CytadexActivity activity;

    @Nullable
    private Snackbar snackbar;

    public SnackbarPrompt(@NonNull CytadexActivity activity) {
        this.activity = activity;
    }

    /** Sets the snackbar's text and action; the action calls {@code clickListener}. */
    public abstract void configureSnackbar(@NonNull Snackbar snackbar, @NonNull View.OnClickListener clickListener);

    @NonNull
    public abstract String getChannelId();

    @NonNull
    public abstract String getChannelName();

    public abstract boolean isUpdateAvailable();

    public abstract void registerListeners();

    public abstract void unregisterListeners();

    /** The snackbar's action was tapped. */
    public void startUpdate() {
        Logger.debug("SnackbarPrompt", "%s: action tapped", getChannelId());
    }

    /** Shows the prompt's snackbar anew (so it shows the current state), or hides it. */
    public void setVisible(boolean visible) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        if (visible) {
            snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
            configureSnackbar(snackbar, view -> startUpdate());
            snackbar.show();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        registerListeners();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        unregisterListeners();
    }
}

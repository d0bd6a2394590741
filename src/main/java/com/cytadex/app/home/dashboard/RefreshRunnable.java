package com.cytadex.app.home.dashboard;

/**
 * A runnable that calls {@link HomeDashboardFragment2#refresh()} on the given fragment.
 */
public final class RefreshRunnable implements Runnable {

    public final HomeDashboardFragment2 fragment;

    public RefreshRunnable(HomeDashboardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // No null check here; a runnable built with a null fragment throws on run.
        fragment.refresh();
    }
}

/*
 * Main-thread task that disables the global TrackingManager; it throws IllegalStateException when
 * no instance has been created yet.
 */
package app.upgrade;

import com.cytadex.commons.utils.SafeRunnable;

import app.analytics.TrackingManager;

public final class ManagerDisableRunnable implements SafeRunnable {
    @Override
    public final void safeRun() {
        TrackingManager trackingManager = TrackingManager.instance;
        if (trackingManager == null) {
            throw new IllegalStateException("you must call initialize first");
        }
        trackingManager.setEnabled(false);
    }
}

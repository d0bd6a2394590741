/*
 * Callable that blocks for up to timeoutMillis until the manager's ready signal opens. It then
 * takes and clears the pending link, and it logs and returns null on timeout.
 */
package app.dynamiclink;

import android.os.ConditionVariable;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import logging.Logger;

/**
 * Waits until a dynamic link is ready.
 */
public final class DynamicLinkWaiter implements Callable<DynamicLink> {

    @NonNull
    public final DynamicLinkManager manager;
    public final long timeoutMillis;

    public DynamicLinkWaiter(@NonNull DynamicLinkManager manager, long timeoutMillis) {
        this.manager = manager;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public DynamicLink call() {
        ConditionVariable linkReady = manager.linkReady;
        if (!linkReady.block(timeoutMillis)) {
            Logger.warn("DynamicLinkManager", "Didn't receive any dynamic link after waiting %s milliseconds.", timeoutMillis);
            return null;
        }

        // Re-closes the signal so the next call waits for a new link. getAndSet(null) hands each
        // link to only one caller.
        linkReady.close();
        return manager.pendingLink.getAndSet(null);
    }
}

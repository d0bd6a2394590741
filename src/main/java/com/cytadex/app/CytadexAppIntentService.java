package com.cytadex.app;

import android.content.Intent;

public abstract class CytadexAppIntentService extends CytadexAppLooperService {

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public final void handleStart(int startId, Intent intent) {
        // Work runs synchronously, once per start. stopSelf(startId) stops the service only if no
        // newer start has arrived.
        processIntent();
        stopSelf(startId);
    }

    /**
     * Left empty on purpose: stopping is tied to each start id, not to an idle looper.
     */
    @Override
    public final synchronized void scheduleStop() {
        // Intentionally empty: each start is stopped by its own start id in handleStart.
    }

    /**
     * Called once for every start, before that start's stopSelf.
     */
    public abstract void processIntent();
}

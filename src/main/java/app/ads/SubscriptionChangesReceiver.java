/*
 * Bound to one AdManager, it runs an asynchronous sync tagged "subscription_changes" when a
 * broadcast arrives. When that task completes, it sends the local broadcast
 * com.cytadex.ads.action.updated on the main thread.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytadex.CytadexExecutors;

/** A broadcast receiver that syncs the ad manager when the subscription changes. */
public final class SubscriptionChangesReceiver extends BroadcastReceiver {
    public final AdManager owner;

    public SubscriptionChangesReceiver(AdManager adManager) {
        this.owner = adManager;
    }

    /** Trigger sync when receiving the broadcast of a subscription change. */
    @Override
    public void onReceive(final Context context,
                          Intent intent) {
        final AdManager manager = this.owner;
        // A disabled manager skips both the sync and the update broadcast.
        if (!manager.enabled.get()) {
            return;
        }

        // goAsync keeps the broadcast pending until finish is called in the completion listener.
        // That listener runs whether the task succeeds or fails, so the broadcast is always
        // released.
        final PendingResult res = goAsync();
        manager.syncAsync("subscription_changes", true)
                .addOnCompleteListener(CytadexExecutors.MAIN_THREAD, task -> {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.cytadex.ads.action.updated"));
                    if (res != null) {
                        res.finish();
                    }
                });
    }
}

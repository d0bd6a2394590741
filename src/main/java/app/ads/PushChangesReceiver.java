package app.ads;

import com.cytadex.util.SafeBroadcastReceiver;

/** A broadcast receiver that syncs the ad manager when the push state changes. */
public final class PushChangesReceiver extends SafeBroadcastReceiver {

    /** Trigger sync when receiving the broadcast of a push state change. */
    @Override
    public void onBroadcastReceived() {
        // Same sync call as the payment receiver, but with false as the third argument.
        AdManager.instance.sync("push", 0, false);
    }
}

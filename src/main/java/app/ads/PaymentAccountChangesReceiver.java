package app.ads;

import com.cytadex.util.SafeBroadcastReceiver;

/** A broadcast receiver that syncs the ad manager when the payment account changes. */
public final class PaymentAccountChangesReceiver extends SafeBroadcastReceiver {

    /** Trigger sync when receiving the broadcast of a payment account change. */
    @Override
    public void onBroadcastReceived() {
        // Sync tagged with this source name; passes true as the third argument, unlike the push
        // receiver.
        AdManager.instance.sync("payment_account_changes", 0, true);
    }
}

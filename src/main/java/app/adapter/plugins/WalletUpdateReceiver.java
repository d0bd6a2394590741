/*
 * Ties one provider to its category, so any broadcast it receives, whatever the intent, clears
 * that provider's cache and the category's merged list through WalletManager.
 */
package app.adapter.plugins;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytadex.payment.wallet.WalletCategory;

public final class WalletUpdateReceiver extends BroadcastReceiver {

    public final WalletManager manager;
    public final WalletCategory category;
    /**
     * Id handed to clearCategory so the lists of other providers in the same category stay cached.
     */
    public final int providerId;

    public WalletUpdateReceiver(WalletManager manager, WalletCategory category, int providerId) {
        this.manager = manager;
        this.category = category;
        this.providerId = providerId;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        manager.clearCategory(category, providerId);
    }
}

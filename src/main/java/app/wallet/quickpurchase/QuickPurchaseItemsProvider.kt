/*
 * Supplies quick purchase entries to the wallet. fetchItems starts a wallet load and maps its
 * result into wallet items, while attach registers the receiver that gets later wallet updates.
 */
package app.wallet.quickpurchase

import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletUpdateReceiver
import app.continuations.LongFieldAppender
import app.resources9.ExecutorHolder
import com.google.android.gms.tasks.Task
import com.cytadex.CytadexExecutors
import com.cytadex.app.CytadexAppApplication
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem

/**
 * Provides the quick purchase items shown in the wallet.
 */
class QuickPurchaseItemsProvider : RideSource<QuickPurchaseItem> {
    override fun fetchItems(forceRefresh: Boolean): Task<List<WalletItem2>> {
        // The continuation runs on the computation executor only if the load succeeds; a failed
        // load fails the returned task unchanged.
        return ExecutorHolder.getInstance().loadWallet(forceRefresh).onSuccessTask(CytadexExecutors.COMPUTATION, LongFieldAppender(4))
    }

    override fun attach(
        context: CytadexAppApplication,
        receiver: WalletUpdateReceiver,
    ) {
        ExecutorHolder.registerReceiver(context, receiver)
    }
}

/*
 * Supplies recommended fare entries to the wallet. fetchItems loads the wallet, passing
 * forceRefresh through, and converts the result into wallet items; attach registers the receiver
 * for later updates.
 */
package app.wallet.quickpurchase

import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletUpdateReceiver
import app.crypto.adapters.DispatchHandler
import app.resources9.ExecutorHolder
import com.google.android.gms.tasks.Task
import com.cytadex.CytadexExecutors
import com.cytadex.app.CytadexAppApplication
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem

/**
 * Provides the recommended fare items shown in the wallet.
 */
class RecommendedFareItemsProvider : RideSource<QuickPurchaseItem> {
    override fun fetchItems(forceRefresh: Boolean): Task<List<WalletItem2>> {
        // Conversion happens on the computation executor and only after a successful load;
        // otherwise the returned task carries the load's failure.
        return ExecutorHolder.getInstance().loadWallet(forceRefresh).onSuccessTask(CytadexExecutors.COMPUTATION, DispatchHandler(13))
    }

    override fun attach(
        context: CytadexAppApplication,
        receiver: WalletUpdateReceiver,
    ) {
        ExecutorHolder.registerReceiver(context, receiver)
    }
}

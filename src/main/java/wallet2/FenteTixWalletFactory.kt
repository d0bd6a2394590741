/*
 * Builds a WalletProvider of FenteTixRide items for one wallet category. All three providers share
 * the same data type, reader and writer. They differ in where rides come from and which delegate
 * shows them. ACTIVE and FUTURE read through FenteTixRideSource, each given its own status set,
 * while HISTORY uses a separate FenteTixHistorySource. Only ACTIVE gets
 * ActiveFenteTixWalletDelegate.
 */
package wallet2

import app.adapter.plugins.WalletProvider
import com.cytadex.app.wallet.widget.ActiveFenteTixWalletDelegate
import com.cytadex.app.wallet.widget.FenteTixWalletDelegate
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.payment.wallet.WalletCategory
import fentetix.ride.FenteTixRideSource
import fentetix.FenteTixRideStatuses
import fentetix.FenteTixRideReader
import fentetix.FenteTixRideWriter
import fentetix.FenteTixHistorySource

object FenteTixWalletFactory {
    /**
     * Each call builds new instances, so no provider is shared between calls. Any category other
     * than ACTIVE, FUTURE or HISTORY throws IllegalStateException through error().
     */
    fun forCategory(category: WalletCategory): WalletProvider<FenteTixRide> {
        return when (category) {
            WalletCategory.ACTIVE -> WalletProvider(
                dataType = FenteTixRide::class.java,
                category = category,
                source = FenteTixRideSource(FenteTixRideStatuses.ACTIVE_STATUSES),
                walletDelegate = ActiveFenteTixWalletDelegate(),
                clickHandler = FenteTixRideReader(),
                tapEventFactory = FenteTixRideWriter(),
            )
            WalletCategory.FUTURE -> WalletProvider(
                dataType = FenteTixRide::class.java,
                category = category,
                source = FenteTixRideSource(FenteTixRideStatuses.FUTURE_STATUSES),
                walletDelegate = FenteTixWalletDelegate(),
                clickHandler = FenteTixRideReader(),
                tapEventFactory = FenteTixRideWriter(),
            )
            WalletCategory.HISTORY -> WalletProvider(
                dataType = FenteTixRide::class.java,
                category = category,
                source = FenteTixHistorySource(),
                walletDelegate = FenteTixWalletDelegate(),
                clickHandler = FenteTixRideReader(),
                tapEventFactory = FenteTixRideWriter(),
            )
            else -> error("Unsupported wallet category: $category")
        }
    }
}

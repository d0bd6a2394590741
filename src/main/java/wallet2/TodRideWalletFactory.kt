/*
 * Builds a WalletProvider of TodRide items for one wallet category. Every provider shares
 * TodRideClickHandler and TodRideClickEventFactory. Categories differ in the loader that supplies
 * rides and the delegate that shows them. ACTIVE uses a loader keyed only by category. FUTURE and
 * HISTORY use StatusFilteredTodWalletLoader with explicit status sets. Each call builds new
 * instances.
 */
package wallet2

import app.adapter.plugins.WalletProvider
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.app.tod.wallet.StatusFilteredTodWalletLoader
import com.cytadex.app.tod.wallet.TodRideClickEventFactory
import com.cytadex.app.tod.wallet.TodRideClickHandler
import com.cytadex.app.tod.wallet.TodRideViewFactory
import com.cytadex.app.tod.wallet.UpcomingTodItemsWalletLoader
import com.cytadex.app.wallet.widget.ActiveTodRideWalletDelegate
import com.cytadex.payment.wallet.WalletCategory
import java.util.EnumSet

object TodRideWalletFactory {
    fun forCategory(category: WalletCategory): WalletProvider<TodRide> {
        return when (category) {
            // ACTIVE hands UpcomingTodItemsWalletLoader its category rather than a status set. It
            // is the only category with ActiveTodRideWalletDelegate.
            WalletCategory.ACTIVE -> WalletProvider(
                dataType = TodRide::class.java,
                category = category,
                source = UpcomingTodItemsWalletLoader(WalletCategory.ACTIVE),
                walletDelegate = ActiveTodRideWalletDelegate(),
                clickHandler = TodRideClickHandler(),
                tapEventFactory = TodRideClickEventFactory(),
            )
            // FUTURE passes a set holding only TodRideStatus.FUTURE, with the category repeated
            // for the loader.
            WalletCategory.FUTURE -> WalletProvider(
                dataType = TodRide::class.java,
                category = category,
                source = StatusFilteredTodWalletLoader(
                    statuses = EnumSet.of(TodRideStatus.FUTURE),
                    category = WalletCategory.FUTURE,
                ),
                walletDelegate = TodRideViewFactory(),
                clickHandler = TodRideClickHandler(),
                tapEventFactory = TodRideClickEventFactory(),
            )
            // HISTORY passes four statuses, none of them FUTURE, so the FUTURE and HISTORY loaders
            // get disjoint sets. A status not named in either set is passed to neither loader. Any
            // category other than these three throws IllegalStateException.
            WalletCategory.HISTORY -> WalletProvider(
                dataType = TodRide::class.java,
                category = category,
                source = StatusFilteredTodWalletLoader(
                    statuses = EnumSet.of(
                        TodRideStatus.DECLINED,
                        TodRideStatus.CANCELLED,
                        TodRideStatus.COMPLETED,
                        TodRideStatus.PASSENGER_NOT_SHOWN,
                    ),
                    category = WalletCategory.HISTORY,
                ),
                walletDelegate = TodRideViewFactory(),
                clickHandler = TodRideClickHandler(),
                tapEventFactory = TodRideClickEventFactory(),
            )
            else -> error("Unsupported wallet category: $category")
        }
    }
}

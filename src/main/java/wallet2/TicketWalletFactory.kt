/*
 * Builds a WalletProvider of Ticket items for one wallet category. Arguments are passed by
 * position, so their order must match the WalletProvider constructor. Every category uses the same
 * TicketWalletRowBinder and TicketWalletItemTapHandler.
 */
package wallet2

import app.adapter.plugins.WalletProvider
import com.cytadex.app.wallet.widget.ActiveTicketWalletDelegate
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.wallet.TicketWalletItemBinder
import com.cytadex.ticketing.wallet.TicketWalletItemTapHandler
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.ticketing.wallet.TicketWalletRowBinder
import com.cytadex.ticketing.wallet.TicketWalletFilter
import com.cytadex.ticketing.wallet.TicketWalletHistoryBinder

object TicketWalletFactory {
    fun forCategory(category: WalletCategory): WalletProvider<Ticket> {
        return when (category) {
            // ACTIVE builds its filter from an empty first set and ACTIVE_STATES as the second. It
            // is the only category that uses ActiveTicketWalletDelegate.
            WalletCategory.ACTIVE -> WalletProvider(
                Ticket::class.java,
                category,
                TicketWalletFilter(setOf(), TicketWalletResult.ACTIVE_STATES),
                ActiveTicketWalletDelegate(),
                TicketWalletRowBinder(),
                TicketWalletItemTapHandler()
            )
            // FUTURE passes FUTURE_STATES as both filter sets.
            WalletCategory.FUTURE -> WalletProvider(
                Ticket::class.java,
                category,
                TicketWalletFilter(TicketWalletResult.FUTURE_STATES, TicketWalletResult.FUTURE_STATES),
                TicketWalletItemBinder(),
                TicketWalletRowBinder(),
                TicketWalletItemTapHandler()
            )
            // HISTORY puts TicketWalletHistoryBinder in the source position instead of a
            // TicketWalletFilter. Any other category throws IllegalStateException.
            WalletCategory.HISTORY -> WalletProvider(
                Ticket::class.java,
                category,
                TicketWalletHistoryBinder(),
                TicketWalletItemBinder(),
                TicketWalletRowBinder(),
                TicketWalletItemTapHandler()
            )
            else -> error("Unsupported wallet category: $category")
        }
    }
}

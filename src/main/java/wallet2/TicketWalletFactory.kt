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
    /**
     * Builds new provider instances on every call. Categories other than ACTIVE, FUTURE and
     * HISTORY throw IllegalStateException.
     */
    fun forCategory(category: WalletCategory): WalletProvider<Ticket> {
        return when (category) {
            // The first filter argument is empty here, while FUTURE passes FUTURE_STATES for both
            // arguments.
            WalletCategory.ACTIVE -> WalletProvider(
                dataType = Ticket::class.java,
                category = category,
                source = TicketWalletFilter(setOf(), TicketWalletResult.ACTIVE_STATES),
                walletDelegate = ActiveTicketWalletDelegate(),
                reader = TicketWalletRowBinder(),
                writer = TicketWalletItemTapHandler()
            )
            WalletCategory.FUTURE -> WalletProvider(
                dataType = Ticket::class.java,
                category = category,
                source = TicketWalletFilter(TicketWalletResult.FUTURE_STATES, TicketWalletResult.FUTURE_STATES),
                walletDelegate = TicketWalletItemBinder(),
                reader = TicketWalletRowBinder(),
                writer = TicketWalletItemTapHandler()
            )
            // History uses a dedicated source instead of TicketWalletFilter, so no state set is
            // passed.
            WalletCategory.HISTORY -> WalletProvider(
                dataType = Ticket::class.java,
                category = category,
                source = TicketWalletHistoryBinder(),
                walletDelegate = TicketWalletItemBinder(),
                reader = TicketWalletRowBinder(),
                writer = TicketWalletItemTapHandler()
            )
            else -> error("Unsupported wallet category: $category")
        }
    }
}

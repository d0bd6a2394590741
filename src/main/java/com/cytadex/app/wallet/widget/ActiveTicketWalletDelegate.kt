package com.cytadex.app.wallet.widget

import android.view.ViewGroup
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketListItemView
import app.clicks3.SwitchClickListener
import ticketholder.SparseViewHolder
import app.ads.MultiCallbackHandler
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

/** An active wallet delegate for a ticket. */
class ActiveTicketWalletDelegate : WalletItemBinder<Ticket> {

    /**
     * Inflates against parent without attaching, so the list can add the row and it keeps the
     * parent's layout params.
     */
    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = MultiCallbackHandler.inflaterFrom(parent, "parent")
        val view = layoutInflater.inflate(LayoutIds.arriva_active_ticket_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, ticket: Ticket, clickListener: BoundCallback) {
        val ticketView: TicketListItemView = holder.getViewById(ViewIds.list_item)
        ticketView.setTicket(ticket)
        // Rebinding replaces the listener. A recycled row then reports clicks through this
        // ticket's callback, not an earlier one.
        ticketView.setOnClickListener(SwitchClickListener(clickListener, 9))
    }
}

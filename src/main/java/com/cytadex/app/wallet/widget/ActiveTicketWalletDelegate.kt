/*
 * Makes the wallet row for an active ticket, inflating it with the parent's context and binding a
 * Ticket into its list item view, whose clicks run the caller's Runnable.
 */
package com.cytadex.app.wallet.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketListItemView
import ticketholder.SparseViewHolder
import app.adapter.plugins.WalletItemBinder

/** An active wallet delegate for a ticket. */
class ActiveTicketWalletDelegate : WalletItemBinder<Ticket> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutIds.arriva_active_ticket_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, ticket: Ticket, clickListener: Runnable) {
        val ticketView: TicketListItemView = holder.findView(ViewIds.list_item)
        ticketView.setTicket(ticket)
        // A view holds one click listener, so rebinding a recycled row replaces the previous
        // ticket's action.
        ticketView.setOnClickListener { clickListener.run() }
    }
}

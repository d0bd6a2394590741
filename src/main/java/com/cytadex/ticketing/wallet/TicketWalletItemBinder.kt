/*
 * Renders tickets as wallet list rows: createViewHolder inflates the card layout, and
 * bindViewHolder puts a ticket into its list item view and routes clicks to the given callback.
 */
package com.cytadex.ticketing.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.plugins.WalletItemBinder
import app.resources.R
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketListItemView
import ticketholder.SparseViewHolder

class TicketWalletItemBinder : WalletItemBinder<Ticket> {
    override fun createViewHolder(parent: ViewGroup): SparseViewHolder =
        SparseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.material_card_ticket_wallet_item, parent, false))

    override fun bindViewHolder(holder: SparseViewHolder, ticket: Ticket, clickListener: Runnable) {
        val ticketListItemView = holder.findView<TicketListItemView>(R.id.list_item)
        ticketListItemView.setTicket(ticket)

        // Set on every bind, so a recycled row fires only the current callback.
        ticketListItemView.setOnClickListener { clickListener.run() }
    }
}

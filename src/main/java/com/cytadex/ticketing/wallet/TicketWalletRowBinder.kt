/*
 * Opens TicketDetailsActivity for a tapped wallet ticket, passing a one-element list holding that
 * ticket's id, so the details screen lists the wallet tickets matching it.
 */
package com.cytadex.ticketing.wallet

import app.adapter.plugins.WalletItemReader
import com.cytadex.ticketing.activation.BaseTicketActivationActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import ticketholder.SparseViewHolder

/** A tap on a wallet ticket opens its details. */
class TicketWalletRowBinder : WalletItemReader<Ticket> {
    override fun onClick(holder: SparseViewHolder, item: Ticket) {
        val context = holder.itemView.context
        context.startActivity(BaseTicketActivationActivity.createIntent(context, TicketDetailsActivity::class.java, listOf(item.ticketId)))
    }
}

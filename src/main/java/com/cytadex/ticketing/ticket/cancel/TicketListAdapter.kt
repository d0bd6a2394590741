/*
 * Lists the offer's included tickets in a RecyclerView, one TicketListItemView per ticket. It uses
 * a single view type: views get list-item layout params when created and are bound to the ticket
 * at their position.
 */
package com.cytadex.ticketing.ticket.cancel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.commons.utils.UiUtils
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketListItemView
import ticketholder.SparseViewHolder

class TicketListAdapter(private val includedTickets: ArrayList<Ticket>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = TicketListItemView(parent.context, null)
        itemView.apply {
            layoutParams = UiUtils.createListItemLayoutParams()
        }
        return SparseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TicketListItemView items.
        val itemView = holder.itemView as TicketListItemView
        itemView.setTicket(includedTickets[position])
    }

    override fun getItemCount(): Int {
        return includedTickets.size
    }
}

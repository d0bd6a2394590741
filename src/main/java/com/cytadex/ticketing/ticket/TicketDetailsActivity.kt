/*
 * Shows one list row for each wallet ticket whose id is among the ids the activity was opened
 * with. Rows follow wallet order inside a vertical layout built in code.
 */
package com.cytadex.ticketing.ticket

import android.os.Bundle
import android.widget.LinearLayout
import app.resources9.ExecutorHolder
import com.cytadex.ticketing.activation.BaseTicketActivationActivity

/** The details of the tickets it is opened with, as the user's wallet holds them now. */
class TicketDetailsActivity : BaseTicketActivationActivity() {

    lateinit var ticketsView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ticketsView)
        // The success listener is tied to this activity. Tickets are matched by TicketId equality,
        // which ignores extras.
        ExecutorHolder.getInstance().loadWallet(false).addOnSuccessListener(this) { wallet ->
            for (ticket in wallet.tickets.filter { it.ticketId in ticketIds }) {
                ticketsView.addView(TicketListItemView(this, null).apply { setTicket(ticket) })
            }
        }
    }
}

package com.cytadex.ticketing.activation

import android.content.Context
import android.content.Intent
import com.cytadex.CytadexActivity2
import com.cytadex.ticketing.ticket.TicketId

/** The base of the ticket screens: the tickets they are opened with, by id. */
abstract class BaseTicketActivationActivity : CytadexActivity2() {

    /** Throws when the screen was not started with [createIntent]. */
    val ticketIds: List<TicketId> by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<TicketId>(EXTRA_TICKET_IDS)
            ?: error("Have you used BaseTicketActivationActivity.createIntent(...)?")
    }

    companion object {
        private const val EXTRA_TICKET_IDS = "ticket_ids"

        @JvmStatic
        fun createIntent(context: Context, activityClass: Class<out BaseTicketActivationActivity>, ticketIds: List<TicketId>): Intent =
            Intent(context, activityClass).putParcelableArrayListExtra(EXTRA_TICKET_IDS, ArrayList(ticketIds))
    }
}

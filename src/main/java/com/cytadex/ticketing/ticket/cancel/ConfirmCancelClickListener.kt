/*
 * When the user confirms a cancellation, records a button-click analytics event naming the offer's
 * tickets, shows a wait dialog, then starts the view model's ticket cancellation and passes its
 * completion result back to the activity.
 */
package com.cytadex.ticketing.ticket.cancel

import app.analytics2.AnalyticsEvent
import android.view.View
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.showWaitDialog
import app.util3.CsvUtils

class ConfirmCancelClickListener(private val activity: TicketCancellationActivity, private val offer: TicketCancellationOffer) : View.OnClickListener {

    override fun onClick(v: View) {
        activity
            .analyticsRecorder
            .addEvent(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .apply {
                    put(AnalyticsAttributeKey.TYPE, "confirm_cancel_ticket_clicked")
                    put(AnalyticsAttributeKey.TICKET_ID_LIST, CsvUtils.toCsvString(offer.includedTickets.map { it.ticketId.id }))
                }
                .build()
            )

        // Shown before the cancellation starts, so it covers the whole call; nothing in this
        // listener dismisses it.
        activity.showWaitDialog(null)
        activity.viewModel
            .cancelTicket()
            .invokeOnCompletion { activity.onCancelTicketCompleted(it) }
    }
}

package com.cytadex.ticketing.wallet

import android.content.Context
import app.adapter.plugins.WalletItemTapHandler
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.ticketing.ticket.Ticket

/** A tap on a wallet ticket: a button click of type "ticket_clicked" with the ticket's id, provider and status. */
class TicketWalletItemTapHandler : WalletItemTapHandler<Ticket> {
    override fun createTapEvent(context: Context, item: Ticket): AnalyticsEvent =
        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .putString(AnalyticsAttributeKey.TYPE, "ticket_clicked")
            .putString(AnalyticsAttributeKey.ID, item.ticketId.id)
            .put(AnalyticsAttributeKey.PROVIDER, item.ticketId.providerId)
            .putString(AnalyticsAttributeKey.STATUS, item.status.name)
            .build()
}

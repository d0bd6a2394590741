/*
 * Parsed cancellation offer: its id, the tickets it covers, the price, fee and refund amounts, and
 * an info box that is null when the response has none.
 */
package com.cytadex.ticketing.ticket.cancel

import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.InfoBoxData

data class TicketCancellationOffer(
    val offerId: String,
    val includedTickets: ArrayList<Ticket>,
    val totalPrice: CurrencyAmount,
    val cancellationFee: CurrencyAmount,
    val totalRefund: CurrencyAmount,
    val infoBoxData: InfoBoxData?,
)

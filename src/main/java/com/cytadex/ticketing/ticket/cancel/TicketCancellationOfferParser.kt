/*
 * Turns a cancellation offer response into a TicketCancellationOffer and stores it on the parser.
 * Tickets are decoded with the configuration of the request that made the call, and the three
 * amounts and the optional info box are converted. Callers must read ticketCancellationOffer only
 * after handleResponse has run, because reading a lateinit field earlier throws.
 */
package com.cytadex.ticketing.ticket.cancel

import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferResponse
import decoding.TicketDecoder
import app.request.AppDeepLinkConverter
import app.request.ThriftRequest
import app.resources9.ExecutorHolder
import java.net.HttpURLConnection

class TicketCancellationOfferParser : ThriftRequest<GetTicketCancellationOfferRequest, TicketCancellationOfferParser, MVGetTicketCancellationOfferResponse>(MVGetTicketCancellationOfferResponse::class.java) {

    lateinit var ticketCancellationOffer: TicketCancellationOffer

    override fun handleResponse(request: GetTicketCancellationOfferRequest, connection: HttpURLConnection, responseObj: MVGetTicketCancellationOfferResponse) {
        val configuration = request.ticketingConfiguration
        val offer = responseObj.offer

        val offerId = offer.offerId
        val includedTickets = TicketDecoder.toTickets(configuration, offer.includedTickets)
        // If a conversion returns null, the whole parse fails with a NullPointerException instead
        // of building an offer that lacks an amount.
        val totalPrice = AppDeepLinkConverter.toCurrencyAmount(offer.totalPrice)!!
        val cancellationFee = AppDeepLinkConverter.toCurrencyAmount(offer.cancellationFee)!!
        val totalRefund = AppDeepLinkConverter.toCurrencyAmount(offer.totalRefund)!!
        // Converted only when the field is set, so an absent info box becomes null.
        val infoBoxData = if (offer.isSetInfoBoxData()) AppDeepLinkConverter.toInfoBoxData(offer.infoBoxData) else null

        ticketCancellationOffer = TicketCancellationOffer(offerId, includedTickets, totalPrice, cancellationFee, totalRefund, infoBoxData)

        // The ticket list is refreshed only after the offer is built; an answer with an error
        // status throws before it is parsed, so a parsed offer's request recorded no errors.
        ExecutorHolder.getInstance().invalidate()
    }
}

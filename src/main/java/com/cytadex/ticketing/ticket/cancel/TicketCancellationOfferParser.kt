package com.cytadex.ticketing.ticket.cancel

import com.cytadex.commons.request.RequestErrors
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferResponse
import decoding.TicketDecoder
import protocol.ProtocolConverters
import requests.ServerResponse
import app.resources9.ExecutorHolder
import java.net.HttpURLConnection

class TicketCancellationOfferParser : ServerResponse<GetTicketCancellationOfferRequest, TicketCancellationOfferParser, MVGetTicketCancellationOfferResponse>(MVGetTicketCancellationOfferResponse::class.java) {

    /**
     * Set only by parseResponse; reading it before a response has been parsed throws.
     */
    lateinit var ticketCancellationOffer: TicketCancellationOffer

    override fun parseResponse(request: GetTicketCancellationOfferRequest, connection: HttpURLConnection, responseObj: MVGetTicketCancellationOfferResponse) {
        val configuration = request.ticketingConfiguration
        val offer = responseObj.offer

        val offerId = offer.offerId
        val includedTickets = TicketDecoder.toTickets(configuration, offer.includedTickets)
        val totalPrice = ProtocolConverters.toCurrencyAmount(offer.totalPrice)
        val cancellationFee = ProtocolConverters.toCurrencyAmount(offer.cancellationFee)
        val totalRefund = ProtocolConverters.toCurrencyAmount(offer.totalRefund)
        // The info box is optional in the response; when it is unset, the offer holds null.
        val infoBoxData = if (offer.isSetInfoBoxData()) ProtocolConverters.toInfoBoxData(offer.infoBoxData) else null

        ticketCancellationOffer = TicketCancellationOffer(offerId, includedTickets, totalPrice, cancellationFee, totalRefund, infoBoxData)

        // The ticket list is refreshed only after the offer is built and only when the request
        // recorded no errors.
        if (!RequestErrors.hasError(request.errors)) ExecutorHolder.getInstance().invalidate()
    }
}

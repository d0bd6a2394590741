package com.cytadex.ticketing.ticket.cancel

import android.app.Application
import com.cytadex.ticketing.ticket.TicketId
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferRequest
import requests.ServerRequest
import app.resources9.StringIds
import walletui.TicketingConfiguration

/**
 * The configuration is public so the parser can read it from the request when decoding the offered
 * tickets.
 */
class GetTicketCancellationOfferRequest(context: Application, val ticketingConfiguration: TicketingConfiguration, ticketId: TicketId) : ServerRequest<GetTicketCancellationOfferRequest, TicketCancellationOfferParser, MVGetTicketCancellationOfferRequest>(context, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_offer, true, TicketCancellationOfferParser::class.java) {

    init {
        // One ticket is identified by its provider id, agency key and ticket id together.
        requestObject = MVGetTicketCancellationOfferRequest(ticketId.providerId.id, ticketId.agencyKey, ticketId.id)
    }
}

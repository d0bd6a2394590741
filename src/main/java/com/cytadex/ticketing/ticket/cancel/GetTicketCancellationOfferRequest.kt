/*
 * Describes the server call that fetches a cancellation offer for one ticket, sent to the secured
 * app server URL on the offer path, with responses parsed by TicketCancellationOfferParser.
 */
package com.cytadex.ticketing.ticket.cancel

import android.app.Application
import com.cytadex.ticketing.ticket.TicketId
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferRequest
import app.request.RequestBase
import com.cytadex.extension.requestContext2
import app.resources9.StringIds
import walletui.TicketingConfiguration

/**
 * The configuration is public because the parser reads it back from the request to decode the
 * offer's tickets.
 */
class GetTicketCancellationOfferRequest(context: Application, val ticketingConfiguration: TicketingConfiguration, ticketId: TicketId) : RequestBase<GetTicketCancellationOfferRequest, TicketCancellationOfferParser, MVGetTicketCancellationOfferRequest>(context.requestContext2, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_offer, true, TicketCancellationOfferParser::class.java) {

    init {
        thriftRequest = MVGetTicketCancellationOfferRequest(ticketId.providerId.value, ticketId.agencyKey, ticketId.id)
    }
}

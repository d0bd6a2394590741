/*
 * Builds the server call that files a customer-care dispute for one ticket. It targets the secured
 * app server URL and the dispute API path and expects a TicketCustomerCareResponse back. The
 * constructor packs all inputs into the thrift payload.
 */
package com.cytadex.ticketing.ticket

import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCustomerCareRequest
import app.request.RequestBase
import ticketing.R

class TicketCustomerCareRequest(
    requestContext: RequestContext,
    requestContextString: String,
    ticketId: String,
    email: String,
    selectedProblemType: String,
    description: String
) : RequestBase<TicketCustomerCareRequest, TicketCustomerCareResponse, MVTicketCustomerCareRequest>(
    requestContext,
    R.string.server_path_app_server_secured_url,
    R.string.api_path_ticket_dispute,
    true,
    TicketCustomerCareResponse::class.java
) {
    init {
        // The thrift constructor takes ticketId before the request context string, which is the
        // reverse of this class's own parameter order.
        thriftRequest = MVTicketCustomerCareRequest(
            ticketId,
            requestContextString,
            email,
            selectedProblemType,
            description
        )
    }
}

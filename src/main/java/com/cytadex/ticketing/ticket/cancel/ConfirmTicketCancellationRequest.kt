/*
 * Declares the request that confirms a ticket cancellation offer, sending an
 * MVConfirmTicketCancellationOfferRequest payload whose response is read by
 * TicketCancellationResponseHandler; every constructor argument passes unchanged to RequestBase.
 */
package com.cytadex.ticketing.ticket.cancel

import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest
import app.request.RequestBase

class ConfirmTicketCancellationRequest(
    requestContext: RequestContext,
    method: Int,
    priority: Int,
    requiredSignIn: Boolean,
    payloadType: Class<*>,
) :
    RequestBase<ConfirmTicketCancellationRequest, TicketCancellationResponseHandler, MVConfirmTicketCancellationOfferRequest>(
        requestContext,
        method, priority, requiredSignIn, payloadType,
    )

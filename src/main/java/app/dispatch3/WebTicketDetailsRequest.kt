package app.dispatch3

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingV2.MVGetWebTicketDetailsRequest

/**
 * Request body type only. The constructor arguments go unchanged to RequestBase.
 */
class WebTicketDetailsRequest(
    context: RequestContext,
    serverPathId: Int,
    apiPathId: Int,
    useSecuredApi: Boolean,
    responseClass: Class<*>?
) : RequestBase<WebTicketDetailsRequest, WebTicketDetailsResponseHandler, MVGetWebTicketDetailsRequest>(
    context,
    serverPathId,
    apiPathId,
    useSecuredApi,
    responseClass
)

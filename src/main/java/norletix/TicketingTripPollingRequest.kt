package norletix

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingRequest

/**
 * Ticketing trips polling request
 */
internal class TicketingTripPollingRequest(context: RequestContext, serverPathResId: Int, apiPathResId: Int,
                                           secured: Boolean,
                                           responseClass: Class<TicketingTripPollingResponse>) :
    RequestBase<TicketingTripPollingRequest, TicketingTripPollingResponse, MVTicketingTripPollingRequest>(context, serverPathResId, apiPathResId, secured, responseClass)

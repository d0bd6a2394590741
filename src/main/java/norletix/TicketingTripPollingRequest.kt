package norletix

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingRequest

/**
 * Ticketing trips polling request
 */
internal class TicketingTripPollingRequest(context: RequestContext, connectTimeout: Int, readTimeout: Int,
                                           parallel: Boolean,
                                           responseClass: Class<TicketingTripPollingResponse>) :
    RequestBase<TicketingTripPollingRequest, TicketingTripPollingResponse, MVTicketingTripPollingRequest>(context, connectTimeout, readTimeout, parallel, responseClass)

package prilerel

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkRequest

/**
 * A request for a link that shares a live itinerary.
 */
class ShareLiveItineraryLinkRequest(context: RequestContext, apiPathResId: Int, secured: Boolean, responseClass: Class<*>) :
    RequestBase<ShareLiveItineraryLinkRequest, ShareLiveItineraryLinkResponseHandler, MVGetShareLiveItineraryLinkRequest>(
        context,
        apiPathResId,
        secured,
        responseClass
    )

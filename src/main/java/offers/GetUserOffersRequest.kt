package offers

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersRequest

/**
 * Request for the user's offers. Its response is parsed by GetUserOffersResponseHandler.
 */
class GetUserOffersRequest(
    context: RequestContext,
    urlResId: Int,
    apiVersion: Int,
    secured: Boolean,
    responseClass: Class<GetUserOffersResponseHandler>
) : RequestBase<GetUserOffersRequest, GetUserOffersResponseHandler, MVGetUserOffersRequest>(context, urlResId, apiVersion, secured, responseClass)

/*
 * Typed request that sends an MVGetUserOffersRequest and is answered by
 * GetUserOffersResponseHandler; every constructor argument passes straight to RequestBase.
 */
package offers

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.economy_engine.MVGetUserOffersRequest

class GetUserOffersRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<GetUserOffersResponseHandler>
) : RequestBase<GetUserOffersRequest, GetUserOffersResponseHandler, MVGetUserOffersRequest>(context, serverPathResId, apiPathResId, secured, responseClass)

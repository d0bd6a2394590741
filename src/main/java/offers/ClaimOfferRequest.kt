/*
 * Typed request that sends an MVClaimOfferRequest and is answered by ClaimOfferResponseHandler;
 * every constructor argument passes straight to RequestBase.
 */
package offers

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.economy_engine.MVClaimOfferRequest

class ClaimOfferRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<ClaimOfferResponseHandler>
) : RequestBase<ClaimOfferRequest, ClaimOfferResponseHandler, MVClaimOfferRequest>(context, serverPathResId, apiPathResId, secured, responseClass)

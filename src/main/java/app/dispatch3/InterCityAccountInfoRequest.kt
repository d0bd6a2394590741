package app.dispatch3

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest

/**
 * Request body type only. The paths, the secured flag and the response class pass straight to
 * RequestBase.
 */
class InterCityAccountInfoRequest(
    context: RequestContext,
    serverPathId: Int,
    apiPathId: Int,
    useSecuredApi: Boolean,
    responseClass: Class<*>?
) : RequestBase<InterCityAccountInfoRequest, InterCityAccountInfoResponseHandler, MVGetInterCityTicketingAccountInformationRequest>(
    context,
    serverPathId,
    apiPathId,
    useSecuredApi,
    responseClass
)

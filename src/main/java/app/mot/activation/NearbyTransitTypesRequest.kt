/*
 * Request for nearby transit types whose server path, API path, security flag and response class
 * come from the caller and pass unchanged to RequestBase, with the Thrift body type fixed.
 */
package app.mot.activation

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ptb.activations.MVPtbGetNearByTransitTypesRequest

class NearbyTransitTypesRequest(
    context: RequestContext,
    serverPathId: Int,
    apiPathId: Int,
    isSecured: Boolean,
    responseClass: Class<*>
) : RequestBase<NearbyTransitTypesRequest, NearbyTransitTypesResponse, MVPtbGetNearByTransitTypesRequest>(
    context,
    serverPathId,
    apiPathId,
    isSecured,
    responseClass
)

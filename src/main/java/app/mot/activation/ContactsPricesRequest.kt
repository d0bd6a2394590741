/*
 * Request for contact activation prices whose server path, API path, security flag and response
 * class all come from the caller and pass unchanged to RequestBase.
 */
package app.mot.activation

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetContactsPricesRequest

class ContactsPricesRequest(
    context: RequestContext,
    serverPathId: Int,
    apiPathId: Int,
    isSecured: Boolean,
    responseClass: Class<*>
) : RequestBase<ContactsPricesRequest, ContactsPricesResponse, MVPTBGetContactsPricesRequest>(
    context,
    serverPathId,
    apiPathId,
    isSecured,
    responseClass
)

/*
 * Declares a delete-user request whose server, API path, gateway choice and response class come
 * from the caller and pass unchanged to RequestBase.
 */
package braze2

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.braze.MVDeleteUserRequest

class DeleteUserRequest(
    context: RequestContext?,
    serverUrlId: Int,
    apiPathId: Int,
    useSecuredGateway: Boolean,
    responseClass: Class<*>?
) : RequestBase<DeleteUserRequest, DeleteUserResponseParser, MVDeleteUserRequest>(
    context,
    serverUrlId,
    apiPathId,
    useSecuredGateway,
    responseClass
)

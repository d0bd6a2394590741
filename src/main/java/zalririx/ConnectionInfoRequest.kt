/*
 * Request for SDK connection info: the superclass receives the server path, the endpoint and the
 * parser class, and init attaches the four values the caller supplies.
 */
package zalririx

import app.request.ApiRequest
import com.cytadex.request.RequestContext
import com.cytadex.zalririx.StringResources

internal class ConnectionInfoRequest(
    context: RequestContext,
    userTypeId: Int,
    clientVersion: String,
    osTypeId: Int,
    apiKey: String,
) : ApiRequest<ConnectionInfoRequest, ConnectionInfoResponseParser>(
    context,
    StringResources.server_path_app_server_secured_url,
    StringResources.api_path_zalririx_sdk_connection_info,
    false,
    ConnectionInfoResponseParser::class.java,
) {
    init {
        // addIntParam takes the value first and the name second, while addStringParam takes them
        // the other way round.
        addIntParam(userTypeId, "userTypeId")
        addStringParam("clientVersion", clientVersion)
        addIntParam(osTypeId, "osTypeId")
        addStringParam("apiKey", apiKey)
    }
}

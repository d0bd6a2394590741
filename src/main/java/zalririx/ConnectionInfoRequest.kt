package zalririx

import android.content.Context
import com.cytadex.commons.request.Request2
import com.cytadex.zalririx.StringResources

internal class ConnectionInfoRequest(
    context: Context,
    userTypeId: Int,
    clientVersion: String,
    osTypeId: Int,
    apiKey: String,
) : Request2<ConnectionInfoRequest, ConnectionInfoResponseParser>(
    context,
    StringResources.server_path_app_server_secured_url,
    StringResources.api_path_zalririx_sdk_connection_info,
    false,
    ConnectionInfoResponseParser::class.java,
) {
    /**
     * Sends user type, client version, OS type and API key as request parameters;
     * ConnectionInfoResponseParser reads the reply.
     */
    init {
        intParam(userTypeId, "userTypeId")
        params("clientVersion", clientVersion)
        intParam(osTypeId, "osTypeId")
        params("apiKey", apiKey)
    }
}

/*
 * Handles the reply to a ConnectionInfoRequest: handleResponse receives the request, the HTTP
 * connection and the response data, and builds a ConnectionInfo from the five fields of its
 * sdkConnectionInfo.
 */
package zalririx

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionResponse
import java.net.HttpURLConnection

internal class ConnectionInfoResponseParser :
    ThriftRequest<ConnectionInfoRequest, ConnectionInfoResponseParser, MVZalririxSdkConnectionResponse>(MVZalririxSdkConnectionResponse::class.java) {
    /**
     * Stays null until handleResponse runs; a later response replaces the earlier value.
     */
    var connectionInfo: ConnectionInfo? = null
    override fun handleResponse(
        request: ConnectionInfoRequest,
        connection: HttpURLConnection,
        data: MVZalririxSdkConnectionResponse
    ) {
        connectionInfo = ConnectionInfo(
            appDomain = data.sdkConnectionInfo.appDomain,
            appName = data.sdkConnectionInfo.appName,
            clientId = data.sdkConnectionInfo.clientId,
            apiBaseUrl = data.sdkConnectionInfo.apiBaseUrl,
            idpHint = data.sdkConnectionInfo.idpHint,
        )
    }
}

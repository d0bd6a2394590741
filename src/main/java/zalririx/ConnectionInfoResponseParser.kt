package zalririx

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionResponse
import java.net.HttpURLConnection

internal class ConnectionInfoResponseParser :
    ThriftRequest<ConnectionInfoRequest, ConnectionInfoResponseParser, MVZalririxSdkConnectionResponse>(MVZalririxSdkConnectionResponse::class.java) {
    /**
     * Stays null until handleResponse has run; it is replaced on each parsed response.
     */
    var connectionInfo: ConnectionInfo? = null
    override fun handleResponse(
        request: ConnectionInfoRequest,
        connection: HttpURLConnection,
        data: MVZalririxSdkConnectionResponse
    ) {
        // Throws ClassCastException if this parser is attached to any other request type.
        request as ConnectionInfoRequest
        val mvResponse = data as MVZalririxSdkConnectionResponse
        connectionInfo = ConnectionInfo(
            appDomain = mvResponse.sdkConnectionInfo.appDomain,
            appName = mvResponse.sdkConnectionInfo.appName,
            clientId = mvResponse.sdkConnectionInfo.clientId,
            apiBaseUrl = mvResponse.sdkConnectionInfo.apiBaseUrl,
            idpHint = mvResponse.sdkConnectionInfo.idpHint,
        )
    }
}

package zalririx

import com.cytadex.commons.request.Request2
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionResponse
import java.net.HttpURLConnection
import org.apache.thrift.TBase
import v30.BaseResponseParser

internal class ConnectionInfoResponseParser :
    BaseResponseParser(MVZalririxSdkConnectionResponse::class.java) {
    /**
     * Stays null until handleResponse has run; it is replaced on each parsed response.
     */
    var connectionInfo: ConnectionInfo? = null
    override fun handleResponse(
        request: Request2<*, *>,
        connection: HttpURLConnection,
        data: TBase<*, *>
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

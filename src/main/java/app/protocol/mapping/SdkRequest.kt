/*
 * Base for SDK protocol requests that passes the fixed flag true to ProtocolRequest along with the
 * response class, service type and request type.
 */
package app.protocol.mapping

import android.content.Context
import app.network.ProtocolRequest
import com.cytadex.commons.request.RequestHeaders
import com.cytadex.commons.request.Response2
import org.apache.thrift.TBase

/**
 * A custom implementation of [ProtocolRequest] to include "SDK_VERSION" header in requests
 */
abstract class SdkRequest<RQ: SdkRequest<RQ, RS, RO>,
        RS: Response2<RQ, RS>,
        RO: TBase<*, *>>(
    context: Context, responseClass: Class<*>, serviceType: Int, requestType: Int
) : ProtocolRequest<RQ, RS, RO>(context, serviceType, requestType, true, responseClass) {

    /**
     * Final so subclasses cannot drop the header; the parent's headers are added first, then
     * SDK_VERSION carrying VERSION.
     */
    final override fun addRequestHeaders(headers: RequestHeaders) {
        super.addRequestHeaders(headers)
        headers.add("SDK_VERSION", VERSION)
    }

    companion object {
        const val VERSION = "1.0.0.1"
    }
}

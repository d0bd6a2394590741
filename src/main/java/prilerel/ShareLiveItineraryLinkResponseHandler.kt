/*
 * Handles the Thrift response to ShareLiveItineraryLinkRequest by copying the response message
 * into a public field.
 */
package prilerel

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkResponse

/**
 * A response handler for [ShareLiveItineraryLinkRequest]
 */
class ShareLiveItineraryLinkResponseHandler :
    ThriftRequest<ShareLiveItineraryLinkRequest, ShareLiveItineraryLinkResponseHandler, MVGetShareLiveItineraryLinkResponse>(
        MVGetShareLiveItineraryLinkResponse::class.java
    ) {

    @JvmField
    var message: String? = null

    override fun onResponse(request: ShareLiveItineraryLinkRequest, response: MVGetShareLiveItineraryLinkResponse) {
        message = response.message
    }
}

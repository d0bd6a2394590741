/*
 * Keeps the url from the response to a WebShopInstructionsRequest so the caller can read it after
 * the request completes.
 */
package com.cytadex.payment.webshop

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.ticketingWeb.MVWebShopInstructionsResponse

/**
 * Handles response from [WebShopInstructionsRequest]
 * */
class WebShopInstructionsHandler : ThriftRequest<WebShopInstructionsRequest, WebShopInstructionsHandler, MVWebShopInstructionsResponse>(
        MVWebShopInstructionsResponse::class.java
) {
    /**
     * Stays null until onResponse runs, and also when the response carries no url.
     */
    var url: String? = null

    override fun onResponse(request: WebShopInstructionsRequest, response: MVWebShopInstructionsResponse) {
        url = response.url
    }
}

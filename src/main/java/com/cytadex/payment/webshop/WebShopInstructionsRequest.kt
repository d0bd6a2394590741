package com.cytadex.payment.webshop

import app.request.ApiRequest
import com.cytadex.request.RequestContext

/**
 * Request for web shop instructions from the server.
 * Response includes the web shop's url.
 * */
class WebShopInstructionsRequest(
        context: RequestContext,
        serverPath: Int,
        apiPath: Int,
        secured: Boolean,
        responseClass: Class<WebShopInstructionsHandler>
) : ApiRequest<WebShopInstructionsRequest, WebShopInstructionsHandler>(
        context, serverPath, apiPath, secured, responseClass
)

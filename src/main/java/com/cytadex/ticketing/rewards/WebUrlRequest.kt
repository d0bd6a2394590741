package com.cytadex.ticketing.rewards

import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLRequest
import app.request.RequestBase

/**
 * A request to get the URL of a web page, or the [missing steps][com.cytadex.payment.registration.PaymentRegistrationInstructions] required to access the web page.
 */
internal class WebUrlRequest(
    context: RequestContext,
    method: Int,
    timeout: Int,
    canUseCaches: Boolean,
    responseClass: Class<*>?,
) : RequestBase<WebUrlRequest, WebUrlResponseParser, MVGetWebURLRequest>(
    context,
    method,
    timeout,
    canUseCaches,
    responseClass
)

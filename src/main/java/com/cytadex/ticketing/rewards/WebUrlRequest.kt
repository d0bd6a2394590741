package com.cytadex.ticketing.rewards

import android.content.Context
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLRequest
import requests.ProtocolRequest

/**
 * A request to get the URL of a web page, or the [missing steps][com.cytadex.payment.registration.PaymentRegistrationInstructions] required to access the web page.
 */
internal class WebUrlRequest(
    context: Context?,
    method: Int,
    timeout: Int,
    canUseCaches: Boolean,
    responseClass: Class<*>?,
) : ProtocolRequest<WebUrlRequest?, WebUrlResponseParser, MVGetWebURLRequest?>(
    context,
    method,
    timeout,
    canUseCaches,
    responseClass
)

package com.cytadex.ticketing.rewards

import com.cytadex.payment.registration.PaymentRegistrationInstructions
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLResponse
import payment.PaymentRegistrationDecoder
import app.request.ThriftRequest

/**
 * A parser for a [WebUrlRequest]
 */
internal class WebUrlResponseParser : ThriftRequest<WebUrlRequest, WebUrlResponseParser, MVGetWebURLResponse>(MVGetWebURLResponse::class.java) {

    /**
     * Set only by parseResponse; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var result: WebUrlResult

    /**
     * A sealed interface representing the result of a web URL request.
     */
    sealed interface WebUrlResult {

        /**
         * Represents a successful result where the URL is available and the user is registered.
         *
         * @property url The web page URL.
         * @property title The web page title or null.
         */
        data class Registered(
            val url: String,
            val title: String?,
        ) : WebUrlResult

        /**
         * Represents a result where the user is not registered and additional steps are required.
         *
         * @property missingSteps The instructions outlining the missing registration steps.
         */
        data class Unregistered(
            val missingSteps: PaymentRegistrationInstructions,
        ) : WebUrlResult
    }

    override fun onResponse(request: WebUrlRequest, responseObj: MVGetWebURLResponse) {
        // Throws ClassCastException if this parser is used with any other request type.
        request as WebUrlRequest
        val response = responseObj as MVGetWebURLResponse
        result =
            if (response.webUrlStepResponse.isSetWebUrlStep()) {
                val step = response.webUrlStepResponse.webUrlStep
                // An unset title becomes null rather than the Thrift field's default.
                WebUrlResult.Registered(step.url, step.title.takeIf { step.isSetTitle() })
            } else {
                WebUrlResult.Unregistered(PaymentRegistrationDecoder.toRegistrationInstructions(response.webUrlStepResponse.missingSteps))
            }
    }

}

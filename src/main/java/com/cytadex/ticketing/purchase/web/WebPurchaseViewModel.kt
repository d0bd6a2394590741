/*
 * Sends the payment data and a gateway token as a PaymentTokenRequest built from the application's
 * request context. It suspends until the request completes, then returns the jsonToken string from
 * the response.
 */
package com.cytadex.ticketing.purchase.web

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.payment.gateway.PaymentGatewayToken
import payment.PaymentTokenRequest

class WebPurchaseViewModel(application: Application) : AndroidViewModel(application) {

    suspend fun sendTokenRequest(paymentData: String, token: PaymentGatewayToken): String {
        val context = getApplication<Application>()
        val request = PaymentTokenRequest(context.requestContext2, paymentData, token)
        // Nothing is caught here, so any failure from execute propagates to the caller.
        var response = request.execute()
        val jsonToken = response.jsonToken
        return jsonToken
    }
}

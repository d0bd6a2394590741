/*
 * Forwards the outcome of a step-completion request to its activity: a completed response passes
 * on its step result, a cancellation only hides progress, and an error becomes a fatal error shown
 * there.
 */
package com.cytadex.payment.account.actions

import com.cytadex.commons.request.Request
import com.cytadex.commons.request.RequestCallback
import com.cytadex.commons.request.Response
import errors.PaymentErrorCodes
import paymentactions.PaymentActionRequest
import paymentactions.PaymentActionResponse

/**
 * The callback of the request that is sent to the server during a step completion.
 */
internal class PaymentActionCallback(val activity: PaymentAccountActionActivity) : RequestCallback() {
    override fun onCompleted(request: Request, response: Response) {
        // These casts throw ClassCastException for any other request or response type, so the
        // callback suits only step-completion requests.
        request as PaymentActionRequest
        response as PaymentActionResponse

        val result = response.stepResult

        activity.onPaymentAcitonComplete(result)
    }

    override fun onCancelled(request: Request, handled: Boolean) {
        request as PaymentActionRequest
        activity.hideProgress()
    }

    override fun onError(request: Request, e: Exception): Boolean {
        request as PaymentActionRequest

        activity.showRequestFatalError(
            PaymentErrorCodes.createError(activity, null, e)
        )
        return true
    }
}

/*
 * Asks the view model from the JS interface for account information, then hands the resulting
 * Deferred and any failure back to that interface.
 */
package com.cytadex.ticketing.purchase.web

class PurchaseWebTicketRunnable(
    val analytics: WebPurchaseJsInterface
) : Runnable {

    override fun run() {
        val viewModel = analytics.viewModel
        val paymentContext = analytics.paymentContext
        val deferred = viewModel.requestAccountInfo(paymentContext)
        deferred.invokeOnCompletion { throwable ->
            analytics.onAccountInfoResult(deferred, throwable)
        }
    }
}

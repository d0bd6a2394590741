/*
 * Closed set of wallet payment states, so a when needs no else branch; Connected's URL and
 * Disconnected's status may be null.
 */
package com.cytadex.app.wallet.widget

import com.cytadex.payment.account.model.PaymentAccountContextStatus

sealed interface WalletPaymentState {
    data class Connected(val webShopUrl: String?) : WalletPaymentState
    data class Disconnected(val defaultPaymentContext: String, val paymentAccountContextStatus: PaymentAccountContextStatus?) : WalletPaymentState
    data object Hide : WalletPaymentState
}

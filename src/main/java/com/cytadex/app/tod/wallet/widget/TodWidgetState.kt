package com.cytadex.app.tod.wallet.widget

import com.cytadex.payment.account.model.PaymentAccountProfile

/**
 * State of the TOD wallet widget: either hidden, or shown with the status account profile
 * and the available taxi and shuttle providers.
 */
sealed interface TodWidgetState {

    /**
     * Shown state. The status profile may be null, and either provider list may be empty.
     */
    data class Show(
        val statusPaymentAccountProfile: PaymentAccountProfile?,
        val taxiProviders: ArrayList<*>,
        val shuttleProviders: List<ShuttleUiItem>,
        val isTodSubscriptionSupported: Boolean
    ) : TodWidgetState

    data object Hide : TodWidgetState
}

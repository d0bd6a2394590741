/*
 * Models what a voucher screen can show: loading, disconnected with a registration prompt,
 * connected with reserved vouchers, or a failure carrying its throwable.
 */
package com.cytadex.ticketing.vouchers

sealed interface ViewState {

    data object Loading :
        ViewState

    data class Disconnected(
        val defaultPaymentContext: String,
        val iconResId: Int,
        val messageResId: Int,
        val ctaResId: Int,
    ) : ViewState

    data class Connected(
        val iconResId: Int,
        val messageResId: Int,
        val ctaResId: Int,
        val reservedVouchers: ArrayList<ReservedVoucher>,
    ) : ViewState

    data class Error(val throwable: Throwable) :
        ViewState
}

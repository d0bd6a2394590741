/*
 * Describes what the upcoming-payment screen shows: a loading state, an error carrying its cause,
 * or a bill to display.
 */
package com.cytadex.payment.invoices

import androidx.annotation.DrawableRes
import com.cytadex.network.model.ServerId

sealed interface UpcomingPaymentState {
    data object Loading : UpcomingPaymentState
    /**
     * Texts arrive already formatted, and each null optional field hides its view.
     */
    data class Show(
        @DrawableRes val imageRes: Int,
        val billingPeriod: String,
        val billDate: String,
        val totalPrice: String,
        val fullPrice: String?,
        val savingAmount: String?,
        val noTripsComment: String?,
        val isFailureAlert: Boolean,
        val discountProfiles: List<ServerId>,
    ) : UpcomingPaymentState
    data class Error(val exception: Throwable) : UpcomingPaymentState
}

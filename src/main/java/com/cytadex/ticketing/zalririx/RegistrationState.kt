/*
 * Sealed set of registration outcomes: three payload-free singleton states, plus Blocked with a
 * credit-check status and Failure.
 */
package com.cytadex.ticketing.zalririx

import com.cytadex.payment.account.model.PaymentAccountContextStatus

sealed interface RegistrationState {
    data object Init : RegistrationState
    data object Unregistered : RegistrationState
    data object Registered : RegistrationState
    data class Blocked(
        val creditCheckStatus: PaymentAccountContextStatus,
    ) : RegistrationState
    /**
     * The exception is nullable, so a failure can carry no cause.
     */
    data class Failure(val exception: Throwable?) : RegistrationState
}

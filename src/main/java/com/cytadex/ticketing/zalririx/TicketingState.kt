/*
 * Sealed set of ticketing states: singleton objects mark steps with no data, while data classes
 * carry what their step needs, such as stations, a tracker, a trip id, a reason or a credit-check
 * status.
 */
package com.cytadex.ticketing.zalririx

import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.ticketing.zalririx.model.ZalririxTracker

sealed interface TicketingState {
    data object Unregistered : TicketingState
    data object Intro : TicketingState
    data class Blocked(
        val creditCheckStatus: PaymentAccountContextStatus
    ) : TicketingState
    data object Sync : TicketingState
    data class Failure(val exception: Throwable?) : TicketingState
    data object CheckingIn : TicketingState
    data class Ready(val stations: ArrayList<*>) : TicketingState
    data class Tracking(val tracker: ZalririxTracker) : TicketingState
    /**
     * Data-class equality compares the callback lambda by reference, so two BeOut values with the
     * same time but different callbacks are unequal.
     */
    data class BeOut(val at: Long, val abortCallback: () -> Unit) : TicketingState
    data class TrackingIdle(val reason: ZalririxReason) : TicketingState
    data object CheckingOut : TicketingState
    data class Closed(val tripId: String) : TicketingState
    data object Closing : TicketingState
    data class NotReady(val reason: ZalririxReason) : TicketingState
}

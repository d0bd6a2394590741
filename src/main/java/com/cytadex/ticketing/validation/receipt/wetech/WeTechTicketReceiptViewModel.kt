/*
 * Turns the latest stored WeTechReceipt into one UiState for the receipt screen, judged against
 * the clock when that receipt arrives. A receipt reaches the shared state flow only through a
 * refresh or a successful activation. While the state waits for a scan, a loop polls the server
 * for the ticket status and forces a refresh when the status changes. That refresh stores a new
 * receipt, and flatMapLatest then cancels the old polling loop and evaluates the new receipt from
 * scratch.
 */
package com.cytadex.ticketing.validation.receipt.wetech

import activation.ActivationRequestInfo
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.home.lines.favorites.ResultDispatcher
import com.cytadex.app.tod.TodCallbackHandler
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.activation.ActivationElement
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketId
import app.payment.confirmation.BackgroundTask
import dispatch.TicketStatusRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.resources9.ExecutorHolder
import app.resources9.RecommendedTicketsLoader
import app.ticketing.receipt.TicketReceiptSecondaryAction

class WeTechTicketReceiptViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null until a refresh or activation stores a WeTechReceipt, and filterNotNull keeps
     * collectors from seeing anything before then. As a StateFlow, it ignores a value equal to the
     * current one, so re-fetching an identical receipt neither re-emits nor restarts polling.
     */
    private val ticketReceiptState = MutableStateFlow<WeTechReceipt?>(null)
    /**
     * flatMapLatest cancels the previous inner flow, including its polling loop, whenever a new
     * receipt arrives. distinctUntilChanged drops states that are equal by data-class equality.
     */
    val uiState: Flow<UiState> =
        ticketReceiptState
            .filterNotNull()
            .flatMapLatest { receipt ->
                flow {
                    // The time is read once per receipt, so a Valid state stays Valid after
                    // expiresAt passes until another receipt is stored.
                    val currentTime = System.currentTimeMillis()
                    val isPaymentVerified = receipt.status
                    val expiresAt = receipt.expiresAt
                    val visualCode = receipt.visualCode
                    val ticketId = receipt.ticketId

                    // Branch order decides overlaps: with now=1000, activeUntil=2000, visual code
                    // expiring at 1500 and expiresAt=3000, the result is Active; if the code
                    // expired at 900 instead, it is Valid. If expiresAt equals now exactly,
                    // neither Valid nor Expired matches and the scan branches need expiresAt null,
                    // so the result is NotActive.
                    val initialState = when {
                        // Active: status and visual code are both still valid
                        isPaymentVerified != null && visualCode != null &&
                                isPaymentVerified.activeUntil > currentTime &&
                                visualCode.expirationTime > currentTime -> UiState.Active(
                            pnrCode = receipt.caption,
                            validDescription = receipt.note,
                            lottieUrl = receipt.terminalName,
                            visualCode = visualCode,
                            secondaryAction = receipt.validator,
                            ticketId = ticketId
                        )
                        // Valid: expiration is still in the future
                        expiresAt != null && expiresAt > currentTime -> UiState.Valid(
                            pnrCode = receipt.caption,
                            validDescription = receipt.note,
                            validUntil = expiresAt,
                            lottieUrl = receipt.terminalName,
                            activateText = receipt.footer,
                            secondaryAction = receipt.validator,
                            ticketId = ticketId
                        )
                        // Expired: has expiration but already passed
                        expiresAt != null && expiresAt < currentTime -> UiState.Expired(ticketId = ticketId)
                        // Scan to Validate: no stored status/expiration, has unexpired QR
                        isPaymentVerified == null && expiresAt == null && visualCode != null &&
                                visualCode.expirationTime >= currentTime -> UiState.ScanToValidate(
                            pnrCode = receipt.caption,
                            validDescription = receipt.note,
                            visualCode = visualCode,
                            activateText = receipt.footer,
                            ticketId = ticketId
                        )
                        // Scan to Validate (Expired): no stored status/expiration and the QR has expired
                        isPaymentVerified == null && expiresAt == null && visualCode != null &&
                                visualCode.expirationTime < currentTime -> UiState.ScanToValidateExpired(
                            pnrCode = receipt.caption,
                            validDescription = receipt.note,
                            activateText = receipt.footer,
                            ticketId = ticketId
                        )
                        // Not Active: any other combination
                        else -> UiState.NotActive(
                            pnrCode = receipt.caption,
                            validDescription = receipt.note,
                            activateText = receipt.footer,
                            ticketId = ticketId
                        )
                    }
                    // Emitted before any polling, so the screen shows the scan state without
                    // waiting for the first network call.
                    emit(initialState)

                    // While waiting for the visual code to be scanned, poll the ticket status and
                    // force-refresh the receipt once the server reports a change.
                    if (initialState is UiState.ScanToValidate ||
                        initialState is UiState.ScanToValidateExpired
                    ) {
                        val app = getApplication<Application>()
                        // ticketId is declared on UiState itself, so it is readable here without
                        // narrowing to either scan state.
                        val providerId = initialState.ticketId.providerId
                        val unicodeId = initialState.ticketId.ticketId
                        // The first check runs immediately, later ones every 5 seconds.
                        var statusResult = sendRefreshRequest(app, providerId, unicodeId)
                        // Ends only by cancellation: when a new receipt replaces this flow or the
                        // collector stops, delay throws and the loop exits.
                        while (true) {
                            // A failed request and a status missing from the response both give
                            // null here and only lead to the next poll. Any other status than
                            // VALID_AUTO_MANAGED triggers a refresh. If the refreshed receipt
                            // still maps to a scan state, this repeats every 5 seconds.
                            if (statusResult.getOrNull() != null && statusResult.getOrNull() != Ticket.Status.VALID_AUTO_MANAGED) {
                                // Called on the collecting coroutine before the forced refresh is
                                // launched.
                                ExecutorHolder.getInstance().invalidate()
                                // Launched on viewModelScope and not awaited, so polling continues
                                // until the stored receipt changes and this flow is cancelled.
                                refreshTicketReceipt(initialState.ticketId, bypassCache = true)
                            }
                            delay(5000)
                            statusResult = sendRefreshRequest(app, providerId, unicodeId)
                        }
                    }
                    // Other states are emitted once without polling.
                }
            }
            .distinctUntilChanged()

    /**
     * Any exception from building or running the request becomes a failed Result. A successful
     * response yields the status keyed by the ticket's unicode id, or null when the response has
     * no entry for it.
     */
    private suspend fun sendRefreshRequest(
        application: Application,
        providerId: ServerId,
        ticketUnicodeId: String,
    ): Result<Ticket.Status?> =
        runCatching {
            val ticketStatusRequest =
                TicketStatusRequest(
                    application.requestContext2,
                    providerId,
                    listOf(ticketUnicodeId),
                )
            val response = ticketStatusRequest.execute()
            response.statuses[ticketUnicodeId]
        }

    /**
     * Runs the fetch on the IO dispatcher. A failed fetch, a null receipt and a receipt of another
     * type are all dropped, leaving the current state as it was.
     */
    fun refreshTicketReceipt(
        ticketId: TicketId,
        bypassCache: Boolean,
    ): Job =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    val receiptTask = ExecutorHolder.getInstance().getTicketReceipt(ticketId, bypassCache)
                    val receipt = receiptTask.await()
                    if (receipt != null && receipt is WeTechReceipt) {
                        ticketReceiptState.value = receipt
                    }
                }
            }
        }

    /**
     * Runs a chain of Play Services tasks on the computation executor and awaits it. If any step
     * fails, the coroutine returns silently without touching the state.
     */
    fun activateTicket(
        requestInfo: ActivationRequestInfo,
        context: Context,
        actionId: String,
        visitor: ActivationElement.ActivationVisitor,
    ): Job =
        viewModelScope.launch {
            val ticketingManager = ExecutorHolder.getInstance()
            val executor = CytadexExecutors.COMPUTATION
            // The listeners added to the chain return the same task, so await yields the result of
            // the onSuccessTask step.
            val activationRes =
                runCatching {
                    Tasks
                        .call(executor, BackgroundTask(ticketingManager, 1))
                        .onSuccessTask(executor, TodCallbackHandler(ticketingManager, requestInfo, actionId, 4))
                        .addOnCompleteListener(executor, ResultDispatcher(ticketingManager, requestInfo, context, 3))
                        .addOnSuccessListener(executor, RecommendedTicketsLoader(ticketingManager))
                        .await()
                }.getOrElse { return@launch }

            val action = activationRes.missingInstructions
            val receipt = activationRes.cachedReceipt
            // Missing instructions take priority: the visitor handles them, and any cached receipt
            // in the same result is not stored.
            if (action != null) {
                action.accept(visitor, requestInfo.ticketId, actionId)
            } else if (receipt != null && receipt is WeTechReceipt) {
                ticketReceiptState.value = receipt
            }
        }

    /**
     * Each state carries the ticket id, which the polling uses for its requests, and a default
     * analyticStatus string naming the state.
     */
    sealed interface UiState {
        val ticketId: TicketId
        val analyticStatus: String

        /**
         * Chosen only when both the status and the visual code expire after the time read for the
         * receipt.
         */
        data class Active(
            val pnrCode: String?,
            val validDescription: String?,
            val lottieUrl: String?,
            val visualCode: WeTechVisualCode,
            val secondaryAction: TicketReceiptSecondaryAction?,
            override val ticketId: TicketId,
            override val analyticStatus: String = "active",
        ) : UiState

        /**
         * Chosen when the receipt has no status and no expiry but has a visual code that has not
         * expired. This state starts the polling loop.
         */
        data class ScanToValidate(
            val pnrCode: String?,
            val validDescription: String?,
            val visualCode: WeTechVisualCode,
            val activateText: String?,
            override val ticketId: TicketId,
            override val analyticStatus: String = "scan_to_validate",
        ) : UiState

        /**
         * Same inputs as ScanToValidate, but the visual code has already expired. This state still
         * polls.
         */
        data class ScanToValidateExpired(
            val pnrCode: String?,
            val validDescription: String?,
            val activateText: String?,
            override val ticketId: TicketId,
            override val analyticStatus: String = "scan_to_validate_expired",
        ) : UiState

        /**
         * validUntil is the receipt's expiresAt, which lies after the time read for the receipt.
         */
        data class Valid(
            val pnrCode: String?,
            val validDescription: String?,
            val validUntil: Long,
            val lottieUrl: String?,
            val activateText: String?,
            val secondaryAction: TicketReceiptSecondaryAction?,
            override val ticketId: TicketId,
            override val analyticStatus: String = "valid",
        ) : UiState

        /**
         * Carries only the id because the mapping copies no receipt fields for an expired ticket.
         */
        data class Expired(
            override val ticketId: TicketId,
            override val analyticStatus: String = "expired",
        ) : UiState

        /**
         * Fallback for every combination that the earlier branches do not match.
         */
        data class NotActive(
            val pnrCode: String?,
            val validDescription: String?,
            val activateText: String?,
            override val ticketId: TicketId,
            override val analyticStatus: String = "not_active",
        ) : UiState
    }
}

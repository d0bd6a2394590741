/*
 * Holds the cancellation screen's state. loadTicket loads the ticketing configuration and the
 * cancellation offer on the IO dispatcher, keeps the offer in offer, and publishes Loading, then
 * Loaded or Failed, through state. cancelTicket then confirms using the stored offer's id and
 * refund. It therefore needs a successful load first; otherwise callCancelTicket throws
 * ApplicationBugException, which is delivered through the returned Deferred.
 */
package com.cytadex.ticketing.ticket.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.request.execute
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.requestContext2
import com.cytadex.ticketing.ticket.TicketId
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.request.AppDeepLinkConverter
import com.cytadex.commons.appdata.loadDataPartOrThrow
import app.resources9.StringIds
import walletui.TicketingConfiguration

class TicketCancellationViewModel(private val application: Application) :
    AndroidViewModel(application) {

    private val mutableState =
        MutableStateFlow<TicketCancellationState>(TicketCancellationState.Loading)

    val state: StateFlow<TicketCancellationState> = mutableState
    /**
     * Assigned only when a load succeeds and never cleared; the activity checks it to avoid
     * reloading after recreation.
     */
    var offer: TicketCancellationOffer? = null

    @Throws(AppDataPartLoadFailedException::class)
    private suspend fun fetchTicketData(ticketId: TicketId): TicketCancellationOffer {
        // A configuration load failure throws AppDataPartLoadFailedException, which loadTicket
        // turns into a Failed state.
        val configuration = application
            .getAppDataManager()
            .loadDataPartOrThrow<TicketingConfiguration>("TICKETING_CONFIGURATION")

        return execute(GetTicketCancellationOfferRequest(getApplication(), configuration, ticketId)).ticketCancellationOffer
    }

    private suspend fun callCancelTicket(): TicketCancellationResponseHandler {
        val cancellationOffer = offer ?: throw ApplicationBugException()
        val requestContext = application.requestContext2
        val offerId = cancellationOffer.offerId
        val totalRefund = cancellationOffer.totalRefund
        val request = ConfirmTicketCancellationRequest(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_confirm, true, TicketCancellationResponseHandler::class.java)
        // The payload pairs the offer id with its total refund, converted to the protocol's
        // currency amount type.
        request.thriftRequest = MVConfirmTicketCancellationOfferRequest(offerId, AppDeepLinkConverter.toMvCurrencyAmount(totalRefund))
        return execute(request)
    }

    fun loadTicket(ticketId: TicketId) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set again at the start of every load, so a repeated load shows the wait dialog
            // again.
            mutableState.value = TicketCancellationState.Loading
            // A successful fetch yields a non-null offer, so only one of the two branches below
            // runs.
            runCatching { fetchTicketData(ticketId) }.also { result ->
                result.getOrNull()?.let { value ->
                    offer = value
                    mutableState.value = TicketCancellationState.Loaded(value)
                }
                result.exceptionOrNull()?.let { exception ->
                    mutableState.value = TicketCancellationState.Failed(exception)
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared; any failure,
     * including the missing-offer case, stays in the Deferred until it is awaited.
     */
    fun cancelTicket() =
        viewModelScope.async {
            callCancelTicket()
        }

    /**
     * Loading is the initial value; Loaded carries the offer to render, and Failed carries the
     * error shown in the dialog.
     */
    sealed class TicketCancellationState {
        class Loaded(val cancellationOffer: TicketCancellationOffer) : TicketCancellationState()
        class Failed(val exception: Throwable) : TicketCancellationState()
        object Loading : TicketCancellationState()
    }
}

package com.cytadex.ticketing.ticket.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.request.execute
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.getRequestContext
import com.cytadex.ticketing.ticket.TicketId
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import protocol.ProtocolConverters
import app.resources9.StringIds
import walletui.TicketingConfiguration

class TicketCancellationViewModel(private val application: Application) : AndroidViewModel(application) {

    var ticketCancellationOffer: TicketCancellationOffer? = null

    private val mutableState = MutableStateFlow<TicketCancellationState>(TicketCancellationState.Loading)
    val state: StateFlow<TicketCancellationState> = mutableState

    /**
     * The job runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * confirm response is dropped here.
     */
    fun cancelTicket() = viewModelScope.launch {
        callCancelTicket()
    }

    private suspend fun callCancelTicket(): ConfirmTicketCancellationResponse {
        // Confirming before an offer is set is treated as a programming error.
        val cancellationOffer = ticketCancellationOffer ?: throw ApplicationBugException()
        val requestContext = application.getRequestContext()
        val offerId = cancellationOffer.offerId
        val totalRefund = cancellationOffer.totalRefund
        val request = ConfirmTicketCancellationRequest(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_cancellation_confirm, true, ConfirmTicketCancellationResponse::class.java)
        // The confirm request carries the offer id and the offer's refund amount converted back to
        // the protocol form.
        request.requestBody = MVConfirmTicketCancellationOfferRequest(offerId, ProtocolConverters.toProtocolCurrencyAmount(totalRefund))
        return execute(request)
    }

    /**
     * Throws when the ticketing configuration cannot be loaded, and in that case the offer request
     * is never sent.
     */
    @Throws(AppDataPartLoadFailedException::class)
    private suspend fun fetchTicketData(ticketId: TicketId): TicketCancellationOffer {
        val configuration = application
            .getAppDataManager()
            .loadDataPartOrThrow("TICKETING_CONFIGURATION") as TicketingConfiguration

        return execute(GetTicketCancellationOfferRequest(getApplication(), configuration, ticketId)).ticketCancellationOffer
    }

    sealed interface TicketCancellationState {
        data object Loading : TicketCancellationState
        data class Data(val cancellationOffer: TicketCancellationOffer) : TicketCancellationState
        data class Error(val exception: Throwable?) : TicketCancellationState
    }
}

package com.cytadex.ticketing.ticket.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.ticketing.ticket.TicketId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the cancellation state across configuration changes. The state starts as Loading.
 */
class TicketCancellationViewModel(application: Application) :
    AndroidViewModel(application) {

    private val mutableState =
        MutableStateFlow<TicketCancellationState>(TicketCancellationState.Loading)

    val state: StateFlow<TicketCancellationState> = mutableState
    var offer: TicketCancellationOffer? = null

    @Suppress("RedundantSuspendModifier")
    private suspend fun fetchTicketData(ticketId: TicketId): TicketCancellationOffer {
        TODO()
    }

    @Suppress("RedundantSuspendModifier")
    private suspend fun callCancelTicket(): TicketCancellationResponseHandler {
        TODO()
    }

    /**
     * Each call emits Loading, then either Loaded or Failed. The fetch runs on Dispatchers.IO, and
     * offer is set only on success.
     */
    fun loadTicket(ticketId: TicketId) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = TicketCancellationState.Loading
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
     * Returns a Deferred in viewModelScope, so the call is cancelled when the ViewModel is
     * cleared. Errors surface on await.
     */
    fun cancelTicket() =
        viewModelScope.async {
            callCancelTicket()
        }

    /**
     * Loaded and Failed are plain classes compared by identity, so StateFlow emits each new one
     * even when its contents match. Repeated Loading values are conflated.
     */
    sealed class TicketCancellationState {
        class Loaded(val cancellationOffer: TicketCancellationOffer) : TicketCancellationState()
        class Failed(val exception: Throwable) : TicketCancellationState()
        object Loading : TicketCancellationState()
    }
}

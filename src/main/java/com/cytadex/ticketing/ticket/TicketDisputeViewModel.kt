/*
 * Sends a ticket dispute without blocking the caller. submitDispute launches a coroutine in
 * viewModelScope and returns at once with a SingleLiveEvent. That event later receives exactly one
 * Result: success, or the exception that was caught. sendTicketCustomerCareRequest builds the
 * request with the user's request context and executes it.
 */
package com.cytadex.ticketing.ticket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.request.execute
import com.cytadex.extension.getUserRequestContext
import kotlinx.coroutines.launch
import app.lifecycle.SingleLiveEvent

class TicketDisputeViewModel(application: Application) : AndroidViewModel(application) {
    fun submitDispute(ticketId: String,
                      requestContextString: String,
                      email: String,
                      selectedProblemType: String,
                      descriptionEditText: String): SingleLiveEvent<Result<Unit>> {
        // A fresh event per call keeps each submission's result apart from earlier ones.
        val result = SingleLiveEvent<Result<Unit>>()
        // Tied to the view model's lifetime. If the view model is cleared first, the coroutine is
        // cancelled and nothing is posted.
        viewModelScope.launch {
            result.postValue(sendTicketCustomerCareRequest(getApplication(), ticketId, requestContextString, email,
                selectedProblemType, descriptionEditText))
        }
        return result
    }

    private suspend fun sendTicketCustomerCareRequest(application: Application,
                                                      ticketId: String,
                                                      requestContextString: String,
                                                      email: String,
                                                      selectedProblemType: String,
                                                      description: String): Result<Unit> = runCatching {
        val requestContext = application.getUserRequestContext()
        val request = TicketCustomerCareRequest(requestContext, requestContextString, ticketId, email,
            selectedProblemType, description)
        execute(request)
    }
}

package com.cytadex.ticketing.trips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources9.StringIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.request.UserRequestError
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.InfoBoxData
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import norletix.TicketingTripPollingRequest
import norletix.TicketingTripPollingResponse

/**
 * The summary of one ticketing trip. It asks the server for the trip and, while the server names a
 * next polling, asks again after that interval, so parts still loading fill in. The trip id is kept
 * in the saved state, so a screen restored after its process died polls the same trip again.
 */
class TicketingTripSummaryViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.LoadingState)

    val viewState: StateFlow<ViewState> = mutableViewState

    val loader = Loader()

    private var pollJob: Job? = null

    init {
        savedStateHandle.get<String>(TRIP_ID_KEY)?.let { poll(it) }
    }

    /** Starts loading a value kept in the saved state under key. */
    inner class Loader {
        fun load(tripId: String, key: String) {
            // The start intent's extras are the saved state's defaults, so init already polls a
            // trip given as the "tripId" extra.
            if (savedStateHandle.get<String>(key) == tripId) return
            savedStateHandle[key] = tripId
            poll(tripId)
        }
    }

    private fun poll(tripId: String) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch(Dispatchers.IO) {
            mutableViewState.value = ViewState.LoadingState
            while (true) {
                val response = try {
                    fetch(tripId)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    mutableViewState.value = errorState(e)
                    return@launch
                }
                mutableViewState.value = contentState(response.summary!!)
                if (response.pollingIntervalMillis < 0) return@launch
                delay(response.pollingIntervalMillis)
            }
        }
    }

    private suspend fun fetch(tripId: String): TicketingTripPollingResponse {
        val request = TicketingTripPollingRequest(getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url, StringIds.api_path_trip_polling, true,
            TicketingTripPollingResponse::class.java)
        request.thriftRequest = MVTicketingTripPollingRequest(tripId)
        return execute(request)
    }

    /** The server's own words for a refused request, else the general error. */
    private fun errorState(error: Throwable): ViewState.ErrorState {
        val application = getApplication<Application>()
        return if (error is UserRequestError) {
            ViewState.ErrorState(error.shortDescription, error.longDescription)
        } else {
            ViewState.ErrorState(application.getString(StringIds.general_error_title),
                application.getString(StringIds.general_error_description))
        }
    }

    private fun contentState(summary: TicketingTripSummary): ViewState.ContentState {
        val payment = summary.paymentSummary
        val info = payment.paymentInfo?.let { info ->
            PaymentInfo(info.subTotal, info.additional?.map { Cost(it.costDescription, it.price) }, info.total)
        }
        return ViewState.ContentState(summary.fromLocation, summary.toLocation,
            Payment(payment.isLoading, info), summary.supportInfo?.supportDeepLink, summary.disclaimer)
    }

    /** The trip's price as the screen shows it: the total, and the subtotal above the costs. */
    data class Payment(val isLoading: Boolean, val info: PaymentInfo?)

    data class PaymentInfo(val subtotal: CurrencyAmount, val costs: List<Cost>?, val total: CurrencyAmount)

    data class Cost(val name: String, val amount: CurrencyAmount)

    sealed interface ViewState {
        data object LoadingState : ViewState

        /** errorMessage is the error's title, message its explanation. */
        data class ErrorState(val errorMessage: String, val message: String) : ViewState

        data class ContentState(
            val from: TicketingTripLocation,
            val to: TicketingTripLocation,
            val payment: Payment,
            val supportUrl: String?,
            val infoBox: InfoBoxData?,
        ) : ViewState
    }

    private companion object {
        const val TRIP_ID_KEY = "tripId"
    }
}

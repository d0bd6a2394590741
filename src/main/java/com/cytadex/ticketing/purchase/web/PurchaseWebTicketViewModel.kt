/*
 * Starts a coroutine that builds and executes an inter-city account information request for a
 * payment context, then turns the response into an AccountInfoResult. The work runs in
 * viewModelScope, so clearing the view model cancels it, and callers watching the Deferred then
 * see a cancellation. The suspending sender is private, so requestAccountInfo is the only entry
 * point.
 */
package com.cytadex.ticketing.purchase.web

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dispatch3.InterCityAccountInfoRequest
import app.dispatch3.InterCityAccountInfoResponseHandler
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ticketing.R

class PurchaseWebTicketViewModel(
    app: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {

    fun requestAccountInfo(paymentContext: String): Deferred<AccountInfoResult> {
        return viewModelScope.async {
            sendGetAccountInfoRequest(getApplication(), paymentContext)
        }
    }

    private suspend fun sendGetAccountInfoRequest(
        context: Application,
        paymentContext: String
    ): AccountInfoResult {
        val requestContext = context.requestContext2
        val request = InterCityAccountInfoRequest(
            requestContext,
            R.string.server_path_app_server_secured_url,
            R.string.api_path_user_account_information,
            true,
            InterCityAccountInfoResponseHandler::class.java
        ).apply {
            // The payment context travels in the thrift body of the request.
            this.thriftRequest = MVGetInterCityTicketingAccountInformationRequest(paymentContext)
        }
        val response: InterCityAccountInfoResponseHandler = execute(request)
        // A JSON payload yields Redirect; without one the registration instructions are used, and
        // if they are null as well the !! throws and the Deferred fails with that exception.
        return response.accountJsonPayload?.let { json -> AccountInfoResult.Redirect(json) }
            ?: AccountInfoResult.RegistrationRequired(response.registrationInstructions!!)
    }
}

package com.cytadex.ticketing.ticket.web

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch3.WebTicketDetailsRequest
import app.dispatch3.WebTicketDetailsResponseHandler
import app.resources9.StringIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.ticketingV2.MVGetWebTicketDetailsRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Fetches a ticket's web details for WebTicketDetailsActivity. requestWebTicketDetails runs the
 * fetch in viewModelScope, so it is cancelled when the view model is cleared, and the Deferred
 * carries either the details or the failure. sendGetWebTicketDetailsRequest builds a request from
 * the app's request context, server and api path resources and the handler class. It then sets a
 * body carrying the ticket id, executes it and returns the parsed details.
 */
class WebTicketDetailsViewModel(app: Application) : AndroidViewModel(app) {

    fun requestWebTicketDetails(ticketId: String): Deferred<WebTicketDetails> =
        viewModelScope.async {
            sendGetWebTicketDetailsRequest(getApplication(), ticketId)
        }

    suspend fun sendGetWebTicketDetailsRequest(application: Application, ticketId: String): WebTicketDetails {
        val requestContext = application.requestContext2
        val request = WebTicketDetailsRequest(
            requestContext,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_web_ticket_details,
            true,
            WebTicketDetailsResponseHandler::class.java
        )

        request.thriftRequest = MVGetWebTicketDetailsRequest(ticketId)
        // The result is cast to the handler class passed to the request constructor.
        val response = execute(request) as WebTicketDetailsResponseHandler

        // A missing details value throws here, so the Deferred completes with an exception and the
        // activity's completion handler skips loading.
        return response.details!!
    }
}

/*
 * Reads the response to a cancellation confirmation through the base class and then calls
 * invalidate() on the ExecutorHolder instance; if the base read throws, invalidate is skipped.
 */
package com.cytadex.ticketing.ticket.cancel

import app.request.RequestResponse
import app.resources9.ExecutorHolder
import java.io.BufferedInputStream
import java.net.HttpURLConnection

class TicketCancellationResponseHandler :
    RequestResponse<ConfirmTicketCancellationRequest, TicketCancellationResponseHandler>() {
    override fun readResponse(
        request: ConfirmTicketCancellationRequest,
        connection: HttpURLConnection,
        `in`: BufferedInputStream,
    ) {
        super.readResponse(request, connection, `in`)
        ExecutorHolder.getInstance().invalidate()
    }
}

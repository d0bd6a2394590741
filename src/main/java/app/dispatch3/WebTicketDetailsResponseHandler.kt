package app.dispatch3

import app.request.ApiRequest
import app.request.ThriftRequest
import com.cytadex.ticketing.ticket.web.WebTicketDetails
import com.telmezo.cytadex.protocol.ticketingV2.MVGetWebTicketDetailsResponse

class WebTicketDetailsResponseHandler : ThriftRequest<WebTicketDetailsRequest, WebTicketDetailsResponseHandler, MVGetWebTicketDetailsResponse>(MVGetWebTicketDetailsResponse::class.java) {

    var details: WebTicketDetails? = null

    /**
     * Response fields are copied without checks, so details is non-null after any call that
     * returns normally.
     */
    override fun onResponse(request: WebTicketDetailsRequest, response: MVGetWebTicketDetailsResponse) {
        this.details = WebTicketDetails(
            response.getPaymentContext(),
            response.getAnalyticKey(),
            response.getAdditionalHeaders(),
            response.isExposeJSInterface(),
            response.getUrl()
        )
    }
}

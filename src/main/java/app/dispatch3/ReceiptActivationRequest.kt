package app.dispatch3

import app.activation.DetailedTicket
import app.activation.EmptyTicket
import app.activation.StringTicket
import app.activation.Ticket
import app.request.RequestBase
import app.resources9.StringIds
import app.ticketing.activation.TicketActivationService
import com.cytadex.commons.request.ServerException
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.activation.zensarel.ZensaRelInfo
import com.cytadex.tracing.RequestTraceEvent
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketActivationConfirmationRequestInfo
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketActivationOptionRequestInfo
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketActivationRequestInfo
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketReceiptActivateRequest
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable
import walletui.TicketingConfiguration

/**
 * Activates a ticket receipt. A local activation is tried first, and only when it gives no result
 * is the server request built by visiting the ticket.
 */
class ReceiptActivationRequest(
    context: RequestContext,
    val ticketingConfiguration: TicketingConfiguration,
    val requestInfo: Ticket,
    val actionId: String?
) : RequestBase<ReceiptActivationRequest, ReceiptActivationResponseHandler, MVTicketReceiptActivateRequest>(
    context,
    StringIds.server_path_app_server_secured_url,
    StringIds.api_path_activate_receipt,
    true,
    ReceiptActivationResponseHandler::class.java
), Ticket.TicketVisitor<Void?>, Callable<ReceiptActivationResponseHandler> {

    init {
        addEvent(RequestTraceEvent(this.context, "ticketing_activate"))
    }

    /**
     * A detailed ticket sends only the provider id, ticket id and optional action id, with no
     * request info.
     */
    override fun visitDetailed(detailedInfo: DetailedTicket): Void? {
        this.thriftRequest = this.buildRequest(detailedInfo)
        return null
    }

    @Throws(IOException::class, ServerException::class)
    override fun performLocally(): List<ReceiptActivationResponseHandler> {
        // A non-null local result short-circuits the server path, so mRequest is not built on this
        // branch.
        val localResponse = TicketActivationService.activateTicketReceipt(
            context,
            ticketingConfiguration,
            requestInfo
        )
        if (localResponse != null) {
            performedLocally = true
            return listOf(localResponse)
        }
        // Builds the server request through the matching visit method.
        requestInfo.accept(this)
        // An empty list means no local result. For detailed, empty and string tickets the visit
        // above has just set mRequest.
        return Collections.emptyList()
    }

    @Throws(ServerException::class, IOException::class)
    override fun call(): ReceiptActivationResponseHandler {
        return this.sendAndReadResponse()
    }

    /**
     * Both ids come from the ticket's TicketId. The action id is attached only when it is
     * non-null.
     */
    fun buildRequest(requestInfo: Ticket): MVTicketReceiptActivateRequest {
        val ticketId = requestInfo.ticketId
        val request = MVTicketReceiptActivateRequest(ticketId.provider.id, ticketId.id)
        if (this.actionId != null) {
            request.setActionId(this.actionId)
        }
        return request
    }

    /**
     * An empty ticket carries a confirmation request info with a value of true.
     */
    override fun visitEmpty(emptyInfo: EmptyTicket): Void? {
        val request = this.buildRequest(emptyInfo)
        request.setRequestInfo(
            MVTicketActivationRequestInfo.confirmationRequestInfo(
                MVTicketActivationConfirmationRequestInfo(true)
            )
        )
        this.thriftRequest = request
        return null
    }

    override fun visitZensarel(zensaRelInfo: ZensaRelInfo): Void? {
        return null
    }

    /**
     * A string ticket sends its label as the chosen activation option.
     */
    override fun visitString(stringInfo: StringTicket): Void? {
        val request = this.buildRequest(stringInfo)
        request.setRequestInfo(
            MVTicketActivationRequestInfo.optionRequestInfo(
                MVTicketActivationOptionRequestInfo(stringInfo.label)
            )
        )
        this.thriftRequest = request
        return null
    }
}

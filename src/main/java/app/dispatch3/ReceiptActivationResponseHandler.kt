package app.dispatch3

import app.request.ApiRequest
import app.request.ThriftRequest
import app.ticketing.receipt.CachedReceipt
import app.ticketing.receipt.TicketCache
import com.cytadex.commons.request.BadResponseException
import com.cytadex.ticketing.activation.ActivationElement
import com.cytadex.ticketing.ticket.TicketId
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketReceiptActivateResponse

/**
 * Turns the activation response into exactly one of cachedReceipt or missingInstructions. Any
 * other outcome throws.
 */
class ReceiptActivationResponseHandler : ThriftRequest<ReceiptActivationRequest, ReceiptActivationResponseHandler, MVTicketReceiptActivateResponse>(MVTicketReceiptActivateResponse::class.java) {

    var cachedReceipt: CachedReceipt? = null
    var missingInstructions: ActivationElement? = null

    override fun onResponse(request: ReceiptActivationRequest, response: MVTicketReceiptActivateResponse) {
        val activateRequest = request as ReceiptActivationRequest
        val ticketCache = TicketCache.of(this.serviceContainer.coderRegistry)
        // The group is invalidated before the put below, so the newly cached receipt is not
        // cleared along with its own group.
        if (response.isSetTicketInfo() &&
            response.getTicketInfo().isSetCacheInstrunctions() &&
            response.getTicketInfo().getCacheInstrunctions().isSetCacheGroupKey() &&
            ticketCache != null
        ) {
            ticketCache.invalidateGroup(response.getTicketInfo().getCacheInstrunctions().getCacheGroupKey())
        }

        // The new receipt keeps the provider, category and extra from the request but takes its id
        // from the server. Expiration falls back to 0 when there are no cache instructions.
        val ticketId = activateRequest.requestInfo.ticketId
        this.cachedReceipt = if (response.isSetTicketInfo()) {
            TicketActivationFactory.createCachedReceipt(
                TicketId(
                    ticketId.provider,
                    ticketId.category,
                    response.getTicketInfo().getTicketId(),
                    ticketId.extra
                ),
                response.getTicketInfo().getCacheInstrunctions()?.getExpirationTime() ?: 0L,
                response.getTicketInfo().getCacheInstrunctions()?.getCacheGroupKey(),
                response.getTicketInfo().getReceipt()
            )
        } else {
            null
        }
        if (this.cachedReceipt != null && ticketCache != null) {
            // The receipt is stored under the request's ticket id, not under the server-issued id.
            ticketCache.put(ticketId, cachedReceipt!!)
        }
        this.missingInstructions = if (response.isSetMissingActivationInstructions()) {
            TicketActivationFactory.createMissingInstructions(response.getMissingActivationInstructions())
        } else {
            null
        }
        // The check fails when both are null or both are set. For example, a response with a
        // receipt and missing instructions throws.
        if (((cachedReceipt == null) xor (missingInstructions == null)).not()) {
            throw BadResponseException("Only one of ticketInfo/missingActivationInstructions must be set!")
        }
    }
}

/*
 * Fetches the receipt of one ticket, answering from local stores when it can. The constructor
 * builds the wire request from the ticket's provider id and key and attaches a `ticketing_receipt`
 * trace event. `loadCachedResponses` checks the activation service first and then TicketCache.
 * `call` sends the request and returns the receipt that TicketReceiptResponse extracted, so the
 * request can run as a Callable.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.RequestBase;
import app.resources9.StringIds;
import app.util3.Preconditions2;

import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.tracing.RequestTraceEvent;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketReceiptRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketReceiptResponse;

import activation.TicketActivationService;

import app.ticketing.receipt.CachedReceipt;
import app.ticketing.receipt.TicketCache;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketReceiptRequest extends RequestBase<TicketReceiptRequest, TicketReceiptResponse, MVTicketReceiptRequest> implements Callable {

    @NonNull
    public final TicketId ticketId;
    /**
     * When true, `loadCachedResponses` always reports nothing cached, so the server is asked.
     */
    public final boolean skipCache;

    public TicketReceiptRequest(@NonNull RequestContext requestContext, @NonNull TicketId ticketId, boolean skipCache) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_ticket_validation_info, true, TicketReceiptResponse.class);
        Preconditions2.checkNotNullWithMessage(ticketId, "ticketId");
        this.ticketId = ticketId;
        this.skipCache = skipCache;
        this.thriftRequest = new MVTicketReceiptRequest(ticketId.providerId.id, ticketId.key);
        attachTraceEvent(new RequestTraceEvent(requestContext, "ticketing_receipt"));
    }

    @Override
    @NonNull
    public final List<TicketReceiptResponse> loadCachedResponses() throws IOException, ServerException {
        // Answer from a locally known receipt when one exists, unless the cache is skipped.
        if (!skipCache) {
            TicketActivationService service = TicketActivationService.instance;
            RequestContext requestContext = this.requestContext;
            TicketId id = ticketId;
            CachedReceipt receipt = service.getReceipt(requestContext, id);
            // TicketCache is read only when the activation service has no receipt; a null cache
            // instance also counts as no receipt.
            if (receipt == null) {
                TicketCache cache = TicketCache.getInstance(context);
                if (cache != null) {
                    receipt = cache.get(id);
                } else {
                    receipt = null;
                }
            }
            if (receipt != null) {
                // Marks the answer as served from a local store before a one-element response list
                // is built around the receipt.
                fromCache = true;
                TicketReceiptResponse response = new TicketReceiptResponse(MVTicketReceiptResponse.class);
                response.receipt = receipt;
                return Collections.singletonList(response);
            }
        }
        // An empty list means no local answer was found.
        return Collections.emptyList();
    }

    @Override
    public final Object call() throws Exception {
        // Returns the receipt set on the response, by `onResponse` for a server answer.
        return ((TicketReceiptResponse) sendAndReadResponse()).receipt;
    }
}

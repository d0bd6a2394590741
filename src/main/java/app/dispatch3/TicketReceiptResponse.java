/*
 * Carries the receipt of a TicketReceiptRequest. The request sets the receipt directly when it is
 * found locally; `onResponse` sets it from a server answer.
 */
package app.dispatch3;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import app.ticketing.receipt.CachedReceipt;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketReceiptResponse;

import java.io.IOException;
import java.util.Collections;

import org.apache.thrift.TBase;

import collections.CollectionUtils;

public class TicketReceiptResponse extends ThriftRequest {
    public CachedReceipt receipt;

    public TicketReceiptResponse() {
        super(MVTicketReceiptResponse.class);
    }

    public TicketReceiptResponse(Class cls) {
        super(cls);
    }

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase tBase) throws IOException, BadResponseException, ServerException {
        TicketReceiptRequest ticketReceiptRequest = (TicketReceiptRequest) apiRequest;
        MVTicketReceiptResponse mVTicketReceiptResponse = (MVTicketReceiptResponse) tBase;
        // The single ticket id and response are wrapped in one-element lists for the batch
        // conversion, and only the first converted receipt is kept.
        this.receipt = (CachedReceipt) CollectionUtils.getFirst(TicketReceiptConversions.convertReceipts(ticketReceiptRequest.context, Collections.singletonList(ticketReceiptRequest.ticketId), Collections.singletonList(mVTicketReceiptResponse)));
    }
}

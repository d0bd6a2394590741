/*
 * Fetches the contents of one cart. sendRequest first asks TicketActivationService for a ready
 * CartContentResponse. If one comes back, it is returned as the single result and the request is
 * marked cached. Otherwise a Thrift MVCartContentRequest is built from the cart id and optional
 * discount context, stored in thriftRequest, and an empty list is returned. call wraps
 * sendAndReadResponse so the request can run as a Callable.
 */
package ticketing.cart;

import androidx.annotation.NonNull;

import app.dispatch2.TicketActivationService;

import app.request.RequestBase;

import app.resources9.StringIds;

import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVCartContentRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import walletui.TicketingConfiguration;

/**
 * A request used to get content of a specific cart from ticketing system.
 */
public final class CartContentRequest extends RequestBase<CartContentRequest, CartContentResponse, MVCartContentRequest> implements Callable {

    @NonNull
    public final CartInfo cartInfo;
    @NonNull
    public final TicketingConfiguration cartHolder;
    /**
     * Optional; when null, the Thrift request leaves its discount field unset.
     */
    public final String discountContextId;

    public CartContentRequest(@NonNull RequestContext appContext,
                              @NonNull TicketingConfiguration cartHolder,
                              @NonNull CartInfo cartInfo,
                              String discountContextId) {
        super(appContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_get_cart_content, true, CartContentResponse.class);
        this.cartHolder = cartHolder;
        this.cartInfo = cartInfo;
        this.discountContextId = discountContextId;
    }

    @NonNull
    @Override
    public final List<CartContentResponse> sendRequest() throws IOException, ServerException {
        // A non-null result skips building the Thrift request entirely.
        CartContentResponse cartContentResponse = TicketActivationService.INSTANCE.getCartContent(context, cartHolder, cartInfo, discountContextId);
        if (cartContentResponse == null) {
            MVCartContentRequest mvCartContentRequest = new MVCartContentRequest(cartInfo.cartId);
            if (discountContextId != null)
                mvCartContentRequest.discountContextId = discountContextId;
            thriftRequest = mvCartContentRequest;
            return Collections.emptyList();

        } else {
            // Set only on this branch, so it separates a service-supplied result from the Thrift
            // path.
            cached = true;
            return Collections.singletonList(cartContentResponse);
        }
    }

    @Override
    public final Object call() throws Exception {
        // The cast throws ClassCastException if sendAndReadResponse yields anything other than a
        // CartContentResponse; a null passes through.
        return (CartContentResponse) sendAndReadResponse();
    }
}

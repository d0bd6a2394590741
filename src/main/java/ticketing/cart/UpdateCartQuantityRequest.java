/*
 * Changes the quantity of one item in a cart. sendRequest first tries TicketActivationService with
 * all the request's fields, and a non-null answer is returned as the single, cached result.
 * Otherwise an MVCartUpdateQuantityRequest is stored in thriftRequest and an empty list is
 * returned. That request carries the cart id, item id, quantity and optional discount context.
 */
package ticketing.cart;

import androidx.annotation.NonNull;

import app.dispatch2.TicketActivationService;

import app.request.RequestBase;

import app.resources9.StringIds;

import app.util3.Preconditions2;

import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVCartUpdateQuantityRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import walletui.TicketingConfiguration;

/**
 * A request used to update quantity of a specific cart item.
 */
public final class UpdateCartQuantityRequest extends RequestBase<UpdateCartQuantityRequest, UpdateCartQuantityResponse, MVCartUpdateQuantityRequest> implements Callable {

    /**
     * Used only for the service lookup; the Thrift request needs just the cart id from cartInfo.
     */
    @NonNull
    public final TicketingConfiguration cartHolder;
    @NonNull
    public final CartInfo cartInfo;
    @NonNull
    public final String cartItemId;
    /**
     * Zero is within the checked range, so setting an item's quantity to 0 is accepted here.
     */
    public final int quantity;
    public final String discountContextId;

    public UpdateCartQuantityRequest(@NonNull RequestContext appContext, @NonNull TicketingConfiguration cartHolder, @NonNull CartInfo cartInfo,
                              @NonNull String cartItemId, int quantity, String discountContextId) {
        super(appContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_update_cart_item_quantity, true, UpdateCartQuantityResponse.class);
        this.cartHolder = cartHolder;
        this.cartInfo = cartInfo;
        Preconditions2.checkNotNullWithMessage(cartItemId, "cartItemId");
        this.cartItemId = cartItemId;
        // The bounds are 0 and Integer.MAX_VALUE, so only a negative value such as -1 falls
        // outside them.
        Preconditions2.checkInRange(0, Integer.MAX_VALUE, quantity, "quantity");
        this.quantity = quantity;
        this.discountContextId = discountContextId;
    }

    @NonNull
    @Override
    public final List<UpdateCartQuantityResponse> sendRequest() throws IOException, ServerException {
        UpdateCartQuantityResponse response = TicketActivationService.INSTANCE.updateCartQuantity(context, cartHolder, cartInfo, cartItemId, quantity, discountContextId);
        if (response == null) {
            MVCartUpdateQuantityRequest mvCartUpdateQuantityRequest = new MVCartUpdateQuantityRequest(cartInfo.cartId, cartItemId, quantity);
            // Left unset when null, matching how the response turns an unset field back into null.
            if (discountContextId != null)
                mvCartUpdateQuantityRequest.discountContextId = discountContextId;
            thriftRequest = mvCartUpdateQuantityRequest;
            return Collections.emptyList();

        } else {
            cached = true;
            return Collections.singletonList(response);
        }
    }

    @Override
    public final Object call() throws Exception {
        return (UpdateCartQuantityResponse) sendAndReadResponse();
    }
}

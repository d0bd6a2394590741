/*
 * Holds the cart and discount context that answer a cart-content request. They are filled either
 * from a Thrift MVCartContentResponse in onResponse or directly through the two-argument
 * constructor.
 */
package ticketing.cart;

import app.dispatch3.TicketActivationFactory;

import app.request.ApiRequest;

import app.request.ThriftRequest;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVCartContentResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.util3.Preconditions2;

/**
 * The response to {@link CartContentRequest}.
 */
public class CartContentResponse extends ThriftRequest {
    
    public CartInfo cartInfo;
    public String discountContextId;

    public CartContentResponse() {
        super(MVCartContentResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase base) throws IOException, BadResponseException, ServerException {

        CartContentRequest cartContentRequest = (CartContentRequest) request;
        MVCartContentResponse response = (MVCartContentResponse) base;
        // The server cart is converted with the ticketing context of the cart the request was made
        // for. The request passed in must therefore be a CartContentRequest, or the cast above
        // fails.
        cartInfo = TicketActivationFactory.toCartInfo(cartContentRequest.cartInfo.ticketingContext, response.cartInfo);
        // An unset field on the wire becomes null rather than whatever default the Thrift object
        // holds.
        discountContextId = response.isSetDiscountContextId() ? response.discountContextId : null;
    }

    public CartContentResponse(@NonNull CartInfo cartInfo, String discountContextId) {
        super(MVCartContentResponse.class);
        Preconditions2.checkNotNullWithMessage(cartInfo, "cartInfo");
        this.cartInfo = cartInfo;
        this.discountContextId = discountContextId;
    }
}

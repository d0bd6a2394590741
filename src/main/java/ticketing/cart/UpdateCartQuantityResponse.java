/*
 * Holds the updated cart and discount context returned for a quantity change. They are built
 * either from a Thrift MVCartUpdateQuantityResponse in onResponse or directly via the two-argument
 * constructor.
 */
package ticketing.cart;

import app.dispatch3.TicketActivationFactory;

import app.request.ApiRequest;

import app.request.ThriftRequest;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVCartUpdateQuantityResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * The response to {@link UpdateCartQuantityRequest}.
 */
public class UpdateCartQuantityResponse extends ThriftRequest {

    public CartInfo cartInfo;
    public String discountContextId;

    public UpdateCartQuantityResponse() {
        super(MVCartUpdateQuantityResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase base) throws IOException, BadResponseException, ServerException {

        UpdateCartQuantityRequest updateCartQuantityRequest = (UpdateCartQuantityRequest) request;
        MVCartUpdateQuantityResponse response = (MVCartUpdateQuantityResponse) base;
        // The Thrift cart is rebuilt with the ticketing context of the request's own cart.
        // onResponse must therefore receive the UpdateCartQuantityRequest that produced this
        // response.
        cartInfo = TicketActivationFactory.toCartInfo(updateCartQuantityRequest.cartInfo.ticketingContext, response.cartInfo);
        discountContextId = response.isSetDiscountContextId() ? response.discountContextId : null;
    }

    public UpdateCartQuantityResponse(@NonNull CartInfo cartInfo, String discountContextId) {
        super(MVCartUpdateQuantityResponse.class);
        // cartInfo is checked for null here; discountContextId may be null, meaning no discount
        // context.
        Preconditions2.checkNotNullWithMessage(cartInfo, "cartInfo");
        this.cartInfo = cartInfo;
        this.discountContextId = discountContextId;
    }
}

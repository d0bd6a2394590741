/*
 * Buys the contents of a cart. sendRequest first asks TicketActivationService for a ready
 * TicketSyncResult. If there is none, it assembles an MVPurchaseCartRequest from the purchase
 * amount, the post-purchase web info and the payment details, and stores it in thriftRequest. The
 * class is its own PaymentGatewayTokenVisitor: the token decides which apply method writes its
 * kind of payment provider onto the request passed as data. configureConnection lengthens the read
 * timeout, and call exposes sendAndReadResponse as a Callable.
 */
package ticketing.cart;

import androidx.annotation.NonNull;

import app.dispatch2.TicketActivationService;

import app.request.AppDeepLinkConverter;

import app.request.RequestBase;

import app.resources9.StringIds;

import app.util3.Preconditions2;

import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.gateway.PaymentGatewayToken;
import com.cytadex.payment.gateway.PaymentGatewayToken.PaymentGatewayTokenVisitor;
import com.cytadex.payment.gateway.cash.CashGatewayToken;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGatewayToken;
import com.cytadex.payment.gateway.googlepay.GooglePayGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVCashPaymentData;
import com.telmezo.cytadex.protocol.payments.MVClearanceProviderPaymentData;
import com.telmezo.cytadex.protocol.payments.MVGooglePayPaymentData;
import com.telmezo.cytadex.protocol.payments.MVPaymentProvider;
import com.telmezo.cytadex.protocol.payments.MVTokenizeReturnUrls;
import com.telmezo.cytadex.protocol.ticketingV2.MVPostPurchaseWebInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseCartRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseVerifacationCvvInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseVerifacationInfo;

import payment.PaymentRegistrationDecoder;

import postpurchase.PostPurchaseWebInfo;

import ticketing.purchase.PurchaseCartInfo;

import ticketing.purchase.PurchasePaymentInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A request used to purchase specific cart content.
 */
public final class PurchaseCartRequest extends RequestBase<PurchaseCartRequest, TicketSyncResult, MVPurchaseCartRequest> implements PaymentGatewayTokenVisitor, Callable {

    /**
     * Passed only to the service lookup in sendRequest; it is not copied into the Thrift request.
     */
    @NonNull
    public final String paymentContext;
    @NonNull
    public final CartInfo cartInfo;
    /**
     * Supplies the cart id, amount and payment details for the Thrift request; its cartId, not
     * cartInfo.cartId, is the one sent.
     */
    @NonNull
    public final PurchaseCartInfo purchaseCartInfo;
    /**
     * sendRequest dereferences this object and its webInstruction when the service has no result,
     * so both must be non-null on that path.
     */
    @NonNull
    public final PostPurchaseWebInfo postPurchaseInfo;

    public PurchaseCartRequest(@NonNull RequestContext appContext,
                               @NonNull String paymentContext,
                               @NonNull CartInfo cartInfo,
                               @NonNull PurchaseCartInfo purchaseCartInfo,
                               @NonNull PostPurchaseWebInfo postPurchaseInfo) {
        super(appContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_purchase_cart, true, TicketSyncResult.class);
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        Preconditions2.checkNotNullWithMessage(cartInfo, "cartInfo");
        this.cartInfo = cartInfo;
        Preconditions2.checkNotNullWithMessage(purchaseCartInfo, "purchaseCartInfo");
        this.purchaseCartInfo = purchaseCartInfo;
        this.postPurchaseInfo = postPurchaseInfo;
    }

    @Override
    public final void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        // Calling super first lets the 30-second read timeout replace any read timeout the base
        // class set.
        super.configureConnection(connection);
        connection.setReadTimeout(30 * 1000); // read timeout, in milliseconds, for the purchase request
    }

    @NonNull
    @Override
    public final List<TicketSyncResult> sendRequest() throws IOException, ServerException {
        // Only a null result from the service leads to building the Thrift request.
        TicketSyncResult ticketSyncResult = TicketActivationService.INSTANCE.purchaseCart(context, paymentContext, cartInfo, purchaseCartInfo);
        if (ticketSyncResult == null) {
            // The amount comes from purchaseCartInfo, not from cartInfo.
            MVCurrencyAmount amount = AppDeepLinkConverter.toMvCurrencyAmount(purchaseCartInfo.amount);
            WebInstruction webInstruction = postPurchaseInfo.webInstruction;
            // The four URLs go into MVTokenizeReturnUrls by position, in the order success,
            // failure, cancel, pending. Swapping two arguments would swap those URLs in the
            // request.
            MVTokenizeReturnUrls returnUrls = new MVTokenizeReturnUrls(webInstruction.successUrl, webInstruction.failureUrl,
                    webInstruction.cancelUrl, webInstruction.pendingUrl);
            MVPostPurchaseWebInfo mvPostPurchaseWebInfo = new MVPostPurchaseWebInfo(returnUrls);
            // These two fields are set after construction, so a null token or success URL is
            // simply copied across.
            mvPostPurchaseWebInfo.postPurchaseToken = postPurchaseInfo.postPurchaseToken;
            mvPostPurchaseWebInfo.postPurchaseSuccessUrl = postPurchaseInfo.postPurchaseSuccessUrl;
            MVPurchaseCartRequest mvPurchaseCartRequest = new MVPurchaseCartRequest(purchaseCartInfo.cartId, amount, mvPostPurchaseWebInfo);

            // slot 1 holds the payment gateway token, slot 3 the discount context id
            PurchasePaymentInfo paymentInfo = purchaseCartInfo.paymentInfo;
            // The cast throws ClassCastException if that slot holds another type; a null slot
            // leaves no payment provider set.
            PaymentGatewayToken paymentToken = (PaymentGatewayToken) paymentInfo.values.get(1);
            if (paymentToken != null)
                paymentToken.accept(this, mvPurchaseCartRequest);

            // Like the token, this slot is cast unchecked and copied only when non-null.
            String discountContextId = (String) paymentInfo.values.get(3);
            if (discountContextId != null)
                mvPurchaseCartRequest.discountContextId = discountContextId;

            thriftRequest = mvPurchaseCartRequest;
            return Collections.emptyList();

        } else {
            cached = true;
            return Collections.singletonList(ticketSyncResult);
        }
    }

    @Override
    public final Object call() throws Exception {
        // Casts the result of sendAndReadResponse, so any other type raises ClassCastException;
        // null passes through.
        return (TicketSyncResult) sendAndReadResponse();
    }

    /**
     * Cash needs no token fields: an empty MVCashPaymentData is enough, and the token argument is
     * not read.
     */
    @Override
    public final Object applyCashPayment(@NonNull CashGatewayToken token, @NonNull Object data) {
        MVCashPaymentData mvCashPaymentData = new MVCashPaymentData();
        ((MVPurchaseCartRequest) data).paymentProvider = MVPaymentProvider.cashPaymentData(mvCashPaymentData);
        return null;
    }

    /**
     * Sends the clearance provider type, encoded by PaymentRegistrationDecoder, together with the
     * token's payment token.
     */
    @Override
    public final Object applyClearanceProviderPayment(@NonNull ClearanceProviderGatewayToken token, @NonNull Object data) {
        ((MVPurchaseCartRequest) data).paymentProvider = MVPaymentProvider.clearanceProviderPaymentData(new MVClearanceProviderPaymentData(PaymentRegistrationDecoder.encodeClearanceProviderType(token.type), token.paymentToken));
        return null;
    }

    /**
     * Sends the encoded payment method id. When the token carries extra, it is also sent as CVV
     * verification info; a null extra leaves verificationInfo unset.
     */
    @Override
    public final Object applyPaymentMethodPayment(@NonNull PaymentMethodGatewayToken token, @NonNull Object data) {
        MVPurchaseCartRequest mvPurchaseCartRequest = (MVPurchaseCartRequest) data;
        mvPurchaseCartRequest.paymentProvider = MVPaymentProvider.paymentMethodId(PaymentRegistrationDecoder.encodePaymentMethodId(token.paymentMethodId));
        String extra = token.extra;
        if (extra != null)
            mvPurchaseCartRequest.verificationInfo = MVPurchaseVerifacationInfo.cvvInfo(new MVPurchaseVerifacationCvvInfo(extra));
        return null;
    }

    /**
     * Wraps the token's Google Pay payment data unchanged. Like every apply method here, it
     * changes the request given as data and returns null.
     */
    @Override
    public final Object applyGooglePayPayment(@NonNull GooglePayGatewayToken token, @NonNull Object data) {
        ((MVPurchaseCartRequest) data).paymentProvider = MVPaymentProvider.googlePayPaymentData(new MVGooglePayPaymentData(token.paymentData));
        return null;
    }
}

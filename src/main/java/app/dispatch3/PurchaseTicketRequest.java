/*
 * Submits a ticket purchase and yields a receipt-validation result. createResponses first lets the
 * local ticket activation service answer; when it returns null, a fare request is built from the
 * selection's context id, fare, quantity and total price. The payment token stored in the
 * selection's options is then visited, and the chosen visit method writes the matching payment
 * provider into that fare request. call() sends the request and returns the whole result.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources9.StringIds;
import app.ticketing.TicketActivationService;
import app.util3.Preconditions2;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.gateway.PaymentGatewayToken;
import com.cytadex.payment.gateway.cash.CashGatewayToken;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGatewayToken;
import com.cytadex.payment.gateway.googlepay.GooglePayGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.fare.TicketFare;
import com.cytadex.tracing.RequestTraceEvent;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVCashPaymentData;
import com.telmezo.cytadex.protocol.payments.MVClearanceProviderPaymentData;
import com.telmezo.cytadex.protocol.payments.MVGooglePayPaymentData;
import com.telmezo.cytadex.protocol.payments.MVPaymentProvider;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseFareRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseVerifacationCvvInfo;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseVerifacationInfo;
import payment.PaymentRegistrationDecoder;
import ticketing.purchase.state.PurchaseRequest;
import walletui.TicketingConfiguration;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A request for purchase ticket.
 */
public final class PurchaseTicketRequest extends RequestBase<PurchaseTicketRequest, ReceiptValidationResult, MVPurchaseFareRequest> implements Callable, PaymentGatewayToken.Visitor {

    @NonNull
    public final TicketingConfiguration ticketingData;

    @NonNull
    public final PurchaseRequest purchaseSelection;

    public PurchaseTicketRequest(@NonNull RequestContext context,
                                 @NonNull TicketingConfiguration ticketingData,
                                 @NonNull PurchaseRequest purchaseSelection) {
        // Targets the secured app server with the purchase-ticket API path and declares
        // ReceiptValidationResult as the response type.
        super(context, StringIds.server_path_app_server_secured_url, StringIds.api_path_purchase_ticket, true, ReceiptValidationResult.class);
        this.ticketingData = ticketingData;
        this.purchaseSelection = purchaseSelection;
        // Each request records a "ticketing_purchase" trace event when it is created.
        addTraceEvent(new RequestTraceEvent(context, "ticketing_purchase"));
    }

    @NonNull
    @Override
    public final List<ReceiptValidationResult> createResponses() throws IOException, ServerException {
        final PurchaseRequest purchaseSelection = this.purchaseSelection;
        // A local handler may answer the purchase directly; otherwise the server request body is built.
        final ReceiptValidationResult localResponse = TicketActivationService.instance.purchaseTicket(context, ticketingData, purchaseSelection);
        if (localResponse == null) {
            Object structDesc = MVPurchaseFareRequest.STRUCT_DESC;
            final TicketFare ticketFare = purchaseSelection.ticketFare;
            final int quantity = purchaseSelection.quantity;
            // Quantity must be between 1 and Integer.MAX_VALUE: 0 or a negative count is rejected
            // before anything is sent.
            Preconditions2.checkRange(1, Integer.MAX_VALUE, quantity, "quantity");
            final MVCurrencyAmount totalPrice = AppDeepLinkConverter.toMvCurrencyAmount(purchaseSelection.totalPrice);
            // The fare is identified by both its provider id value and its own id.
            final MVPurchaseFareRequest fareRequest =
                    new MVPurchaseFareRequest(purchaseSelection.contextId, ticketFare.providerId.value,
                            ticketFare.id, quantity, totalPrice);

            // Option slot 1 is read as the payment token; anything else stored there throws
            // ClassCastException.
            PaymentGatewayToken paymentToken = (PaymentGatewayToken) purchaseSelection.options.values.get(1);
            if (paymentToken != null) {
                // The fare request travels as the visitor's data argument, so the chosen visit
                // method writes the payment provider straight into it; with no token,
                // paymentProvider stays unset.
                paymentToken.accept(this, fareRequest);
            }

            // Set discount context id:
            String discountContextId = (String) purchaseSelection.options.values.get(3);
            if (discountContextId != null) {
                fareRequest.discountContextId = discountContextId;
            }
            // The fare request is assigned only after payment and discount fields are filled in.
            thriftRequest = fareRequest;
            return Collections.emptyList();
        }
        // The request is marked completed before the local result is returned as its only result.
        completed = true;
        return Collections.singletonList(localResponse);
    }

    @Override
    public final Object call() throws Exception {
        // Unlike the step request, the whole receipt-validation result is returned, not a field of
        // it.
        return sendAndReadResponse();
    }

    @Override
    public final Object visitCash(@NonNull CashGatewayToken cashToken, @NonNull Object data) {
        MVPurchaseFareRequest fareRequest = (MVPurchaseFareRequest) data;
        // Cash payments carry an empty cash-data struct, so only the choice of provider is sent.
        fareRequest.paymentProvider = MVPaymentProvider.cashPaymentData(new MVCashPaymentData());
        return null;
    }

    @Override
    public final Object visitPaymentMethod(@NonNull PaymentMethodGatewayToken paymentToken, @NonNull Object data) {
        MVPurchaseFareRequest fareRequest = (MVPurchaseFareRequest) data;
        // The saved payment method id is converted to its protocol form before it is wrapped.
        fareRequest.paymentProvider = MVPaymentProvider.paymentMethodId(PaymentRegistrationDecoder.toMvPaymentMethodId(paymentToken.paymentMethodId));
        String verifacationInfo = paymentToken.extra;
        // The token's extra value, when present, is sent as CVV verification info; without it no
        // verification info is set.
        if (verifacationInfo != null) {
            fareRequest.verifacationInfo = MVPurchaseVerifacationInfo.cvvInfo(new MVPurchaseVerifacationCvvInfo(verifacationInfo));
        }
        return null;
    }

    @Override
    public final Object visitGooglePay(@NonNull GooglePayGatewayToken GooglePayToken, @NonNull Object data) {
        MVPurchaseFareRequest fareRequest = (MVPurchaseFareRequest) data;
        // The token's payment data is passed through unchanged inside the Google Pay struct.
        fareRequest.paymentProvider = MVPaymentProvider.googlePayPaymentData(new MVGooglePayPaymentData(GooglePayToken.paymentData));
        return null;
    }

    @Override
    public final Object visitClearanceProvider(@NonNull ClearanceProviderGatewayToken paymentToken, @NonNull Object data) {
        MVPurchaseFareRequest fareRequest = (MVPurchaseFareRequest) data;
        // The clearance provider type is converted to its protocol form, and the token's own
        // payment token is passed alongside it unchanged.
        fareRequest.paymentProvider = MVPaymentProvider.clearanceProviderPaymentData(new MVClearanceProviderPaymentData(PaymentRegistrationDecoder.toMvClearanceProviderType(paymentToken.type), paymentToken.paymentToken));
        return null;
    }
}

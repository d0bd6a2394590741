package payment.clearance.web;

import androidx.annotation.NonNull;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;

import app.resources.StringIds;
import app.util3.StringUtils2;

import com.cytadex.payment.clearance.ClearanceProviderPaymentInstructions;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVPaymentProperties;
import com.telmezo.cytadex.protocol.payments.MVTokenizeExternalPaymentMethodRequest;
import com.telmezo.cytadex.protocol.payments.MVTokenizeReturnUrls;

import payment.PaymentRegistrationDecoder;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A {@link RequestBase} that asks the server to tokenize an external payment method.
 */
public final class ExternalTokenizeRequest extends RequestBase<ExternalTokenizeRequest, ExternalTokenizeResponse, MVTokenizeExternalPaymentMethodRequest> implements Callable {
    /**
     * ClearanceProviderPaymentInstructions included in the create request, if not null.
     */
    public final ClearanceProviderPaymentInstructions paymentInstructions;

    /**
     * Initialize a request to add a payment method.
     *
     * @param appContext             The request context.
     * @param clearancePlatformType  Clearance platform type used by the platform to validate the card.
     * @param webInstruction         URL instructions provided by the server.
     * @param clearancePlatformToken Clearance platform token provided by the platform.
     * @param paymentInstructions    An optional instruction to make a payment. if null only tokenize
     *                               the card without a need to make an actual payment.
     * @param paymentConfirmed       Flag passed to the payment properties.
     * @param clearanceToken         The payment context to add to the request, if not null.
     */
    public ExternalTokenizeRequest(@NonNull RequestContext appContext, @NonNull ClearanceProviderType clearancePlatformType,
                                   @NonNull WebInstruction webInstruction, String clearancePlatformToken,
                                   ClearanceProviderPaymentInstructions paymentInstructions, boolean paymentConfirmed,
                                   String clearanceToken) {
        // Sent to the secured app server path for external tokenization.
        super(appContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_tokenize_external, true,
                ExternalTokenizeResponse.class);
        this.paymentInstructions = paymentInstructions;
        // The same four return URLs, in the order success, failure, cancel, error, that the web
        // client matches against.
        MVTokenizeReturnUrls returnUrls = new MVTokenizeReturnUrls(
                webInstruction.successUrl,
                webInstruction.failureUrl,
                webInstruction.cancelUrl,
                webInstruction.errorUrl
        );
        // A null platform token is sent as an empty string.
        MVTokenizeExternalPaymentMethodRequest req = new MVTokenizeExternalPaymentMethodRequest(PaymentRegistrationDecoder.encodeProviderType(clearancePlatformType), returnUrls, StringUtils2.nullToEmpty(clearancePlatformToken));
        // Without payment instructions, no payment properties are sent and the method is only
        // tokenized.
        if (paymentInstructions != null) {
            MVCurrencyAmount amount = AppDeepLinkConverter.encodeCurrencyAmount(paymentInstructions.totalAmount);
            req.paymentProperties = new MVPaymentProperties(
                    amount,
                    paymentInstructions.description,
                    paymentConfirmed,
                    paymentInstructions.identifier
            );
            Map<String, String> customProperties = paymentInstructions.properties;
            // The properties map must not be null; an empty map leaves the field unset.
            if ( ! customProperties.isEmpty() ) {
                req.paymentProperties.properties = customProperties;
            }
        }
        // Added only when a clearance token is given.
        if (clearanceToken != null) req.paymentContext = clearanceToken;
        thriftRequest = req;
    }

    /**
     * Runs the request, so it can be passed to {@code Tasks.call}.
     */
    @Override
    public final Object call() throws Exception {
        // Runs the request on the calling thread, so any exception fails the task that called it.
        return sendAndReadResponse();
    }
}

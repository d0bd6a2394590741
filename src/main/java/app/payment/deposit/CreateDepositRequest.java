/*
 * Builds the create-deposit message from deposit instructions, the chosen payment method, the web
 * return URLs and an optional CVV, then sends it when called and yields a
 * CreateDepositResponseParser. The server and API paths are fixed and the signed flag is true. The
 * payment method is kept so the parser can read it back from the request and tokenize it.
 */
package app.payment.deposit;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.payments.MVCreateDepositRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;
import com.telmezo.cytadex.protocol.payments.MVTokenizeReturnUrls;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

import payment.PaymentRegistrationDecoder;

import java.util.concurrent.Callable;

public final class CreateDepositRequest extends RequestBase<CreateDepositRequest, CreateDepositResponseParser, MVCreateDepositRequest> implements Callable<CreateDepositResponseParser> {
    /**
     * Read by CreateDepositResponseParser, which casts the request and visits this method with the
     * returned token.
     */
    @NonNull public final PaymentMethod paymentMethod;

    public CreateDepositRequest(@NonNull RequestContext requestContext, @NonNull DepositInstructions instructions, @NonNull PaymentMethod paymentMethod, @NonNull WebInstruction webInstruction, String cvv) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_create_deposit, true, CreateDepositResponseParser.class);
        this.paymentMethod = paymentMethod;
        MVPaymentMethodId paymentMethodId = PaymentRegistrationDecoder.encodePaymentMethodId(paymentMethod.id);
        MVTokenizeReturnUrls returnUrls = new MVTokenizeReturnUrls(webInstruction.successUrl, webInstruction.failureUrl, webInstruction.cancelUrl, webInstruction.errorUrl);
        CurrencyAmount depositAmount = instructions.depositAmount;
        // Amount and payment context are both checked before encoding, with the field name as
        // message.
        Preconditions2.checkNotNullWithMessage(depositAmount, "depositAmount");
        MVCurrencyAmount amount = AppDeepLinkConverter.encodeCurrencyAmount(depositAmount);
        String paymentContext = instructions.paymentContext;
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        // Assigned to the inherited requestMessage and to a local, so the CVV can still be set on
        // the same message.
        MVCreateDepositRequest request = requestMessage = new MVCreateDepositRequest(paymentMethodId, returnUrls, amount, paymentContext);
        // With a null CVV the field is left unset on the message.
        if (cvv != null)
            request.cvv = cvv;
    }

    @Override
    public final CreateDepositResponseParser call() throws Exception {
        return sendAndReadResponse();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Obfuscated";
    }
}

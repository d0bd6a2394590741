package app.payment.deposit;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.account.balance.BalancePaymentMethod;
import com.cytadex.payment.account.bank.BankPaymentMethod;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.clearance.CreditCard3DSException;
import com.cytadex.payment.clearance.CreditCardToken;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.telmezo.cytadex.protocol.payments.MVCreateDepositResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import app.util3.StringUtils2;

import payment.PaymentRegistrationDecoder;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * Parses the create-deposit reply. As a payment method visitor, it turns the returned token into
 * the token type of the request's payment method.
 */
public class CreateDepositResponseParser extends ThriftRequest implements PaymentMethod.PaymentMethodVisitor {
    public CreateDepositResponseParser() {
        super(MVCreateDepositResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, @NonNull TBase response) throws IOException, BadResponseException, ServerException
    {
        CreateDepositRequest depositRequest = (CreateDepositRequest) request;
        MVCreateDepositResponse result = (MVCreateDepositResponse) response;
        String token = result.token;
        // Rejects a null or empty token.
        if (StringUtils2.isEmpty(token))
            throw new BadResponseException("Token can't be null.");
        // Dispatches on the method's type to one of the tokenize methods below.
        PaymentMethodToken paymentToken = depositRequest.paymentMethod.accept(this, token);
        String verificationUrl = result.verificationUrl;
        // A verification URL means the card needs a 3-D Secure step. This is reported by throwing,
        // with the token and the decoded return URLs.
        if (verificationUrl != null) {
            if (paymentToken instanceof CreditCardToken)
                throw new CreditCard3DSException(
                        verificationUrl,
                        (CreditCardToken) paymentToken,
                        PaymentRegistrationDecoder.decodeWebInstruction(result.returnUrls));
            // A verification URL for any other method type is treated as a bad response.
            throw new BadResponseException("Only credit card verification supported.");
        }
    }

    /**
     * Tokenizes a balance payment method.
     *
     * @param paymentMethod the payment method to tokenize.
     * @param tokenId       the token returned by the server.
     * @return the result token
     */
    @Override
    public final Object tokenizeBalance(@NonNull BalancePaymentMethod paymentMethod, @NonNull Object tokenId) {
        // tokenId is cast to String; the visitor only receives the response token here.
        return new PaymentMethodToken((String) tokenId);
    }

    /**
     * Tokenizes a bank payment method.
     *
     * @param paymentMethod the payment method to tokenize.
     * @param tokenId       the token returned by the server.
     * @return the result token
     */
    @Override
    public final Object tokenizeBank(@NonNull BankPaymentMethod paymentMethod, @NonNull Object tokenId) {
        return new PaymentMethodToken((String) tokenId);
    }

    /**
     * Tokenizes a credit card payment method.
     *
     * @param paymentMethod the payment method to tokenize.
     * @param tokenId       the token returned by the server.
     * @return the result token
     */
    @Override
    public final Object tokenizeCreditCard(@NonNull CreditCardPaymentMethod paymentMethod, @NonNull Object tokenId) {
        // Only the credit card token keeps the card details, which the 3-D Secure exception above
        // carries.
        return new CreditCardToken((String) tokenId, paymentMethod.cardDetails);
    }

    /**
     * Tokenizes an external payment method.
     *
     * @param paymentMethod the payment method to tokenize.
     * @param tokenId       the token returned by the server.
     * @return the result token
     */
    @Override
    public final Object tokenizeExternal(@NonNull ExternalPaymentMethod paymentMethod, @NonNull Object tokenId) {
        return new PaymentMethodToken((String) tokenId);
    }
}

/*
 * Asks the secured server to send a verification code to a phone number for a payment context; the
 * number is given as a calling code plus a number. All three values are null-checked and stored.
 * The context is set on the message after it is built from the number and the calling code.
 * getCacheKey builds its key from hash codes rather than the raw values.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationGenerateVerificationCodeRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class VerificationCodeRequest extends RequestBase<VerificationCodeRequest, VerificationCodeRequestType, MVPaymentRegistrationGenerateVerificationCodeRequest> {

    @NonNull
    public final String paymentContext;

    @NonNull
    public final String callingCode;

    @NonNull
    public final String phoneNumber;

    public VerificationCodeRequest(@NonNull RequestContext requestContext,
                                   @NonNull String paymentContext,
                                   String callingCode,
                                   @NonNull String phoneNumber) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_update_phone_number,
                true, VerificationCodeRequestType.class);

        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        // The callingCode parameter has no @NonNull mark, yet this check still rejects null.
        Preconditions2.checkNotNullWithMessage(callingCode, "callingCode");
        this.callingCode = callingCode;
        Preconditions2.checkNotNullWithMessage(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;

        final MVPaymentRegistrationGenerateVerificationCodeRequest request =
                new MVPaymentRegistrationGenerateVerificationCodeRequest(phoneNumber, callingCode);
        request.paymentContext = paymentContext;

        this.thriftRequest = request;
    }

    @NonNull
    public final String getCacheKey() {
        final StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(VerificationCodeRequest.class.getName()).append("_");

        // Each hash is an int written as decimal text with no separator, so the key holds no raw
        // number. For example, hashes -12, 345 and 6 give the suffix -123456.
        cacheKey.append(paymentContext.hashCode()).append(callingCode.hashCode()).append(phoneNumber.hashCode());

        return cacheKey.toString();
    }
}

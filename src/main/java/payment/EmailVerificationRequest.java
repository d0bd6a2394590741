/*
 * Asks the secured server to generate an email verification code for an address within a payment
 * context. The email and the context are null-checked and stored, then passed to the protocol
 * message in that order. getCacheKey derives a key from the class name and both values.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVEmailVerificationRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class EmailVerificationRequest extends RequestBase<EmailVerificationRequest, EmailVerificationRequestType, MVEmailVerificationRequest> {

    @NonNull
    public final String email;

    @NonNull
    public final String paymentContext;

    public EmailVerificationRequest(@NonNull RequestContext requestContext, @NonNull String paymentContext, @NonNull String email) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_email_generate_verification_code, true, EmailVerificationRequestType.class);

        Preconditions2.checkNotNullWithMessage(email, "email");
        this.email = email;
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;

        this.thriftRequest = new MVEmailVerificationRequest(email, paymentContext);
    }

    @NonNull
    public final String getCacheKey() {
        final StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(EmailVerificationRequest.class.getName()).append("_");

        cacheKey.append(paymentContext).append(email);

        return cacheKey.toString();
    }

}

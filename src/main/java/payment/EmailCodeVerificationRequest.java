/*
 * Submits the code that the user received by email, for a given payment context, to the secured
 * server. Both inputs are null-checked and stored before the protocol message is built, and the
 * email-code handler reads the reply.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVEmailCodeVerificationRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class EmailCodeVerificationRequest extends RequestBase<EmailCodeVerificationRequest, EmailCodeVerificationResponseHandler, MVEmailCodeVerificationRequest> {

    @NonNull
    public final String paymentContext;

    @NonNull
    public final String verificationCode;

    public EmailCodeVerificationRequest(@NonNull RequestContext requestContext,
                                        @NonNull String paymentContext,
                                        @NonNull String verificationCode) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_email_verification,
                true, EmailCodeVerificationResponseHandler.class);

        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        // The failure message names this argument code rather than verificationCode.
        Preconditions2.checkNotNullWithMessage(verificationCode, "code");
        this.verificationCode = verificationCode;

        this.thriftRequest = new MVEmailCodeVerificationRequest(paymentContext, verificationCode);
    }
}

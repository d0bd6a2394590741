/*
 * Builds the request that verifies a code for a payment context and sends it to the secured phone
 * verification path. The constructor rejects a null context or code before storing them.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationVerificationRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class PhoneVerificationRequest extends RequestBase<PhoneVerificationRequest, PhoneVerificationParser, MVPaymentRegistrationVerificationRequest>
{
    @NonNull
    public final String paymentContext;

    @NonNull
    public final String code;

    public final boolean isSmsCode;

    public PhoneVerificationRequest(@NonNull RequestContext ctx, @NonNull String paymentContext, @NonNull String code, boolean isSmsCode)
    {
        super(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_verify_phone_number_code, true, PhoneVerificationParser.class);
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        Preconditions2.checkNotNullWithMessage(code, "code");
        this.code = code;
        this.isSmsCode = isSmsCode;
        // The third protocol argument is the negation of isSmsCode, so true sends false and false
        // sends true.
        thriftRequest = new MVPaymentRegistrationVerificationRequest(paymentContext, code, !isSmsCode);
    }
}

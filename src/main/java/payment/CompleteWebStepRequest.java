/*
 * Tells the secured payment server that a web step of registration has finished. It sends the
 * payment context and the URL the web flow reached on success. Both values are null-checked, kept
 * in public fields and passed into the protocol message, and the web-step handler reads the reply.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVCompleteWebStepRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class CompleteWebStepRequest extends RequestBase<CompleteWebStepRequest, CompleteWebStepResponseHandler, MVCompleteWebStepRequest> {

    @NonNull
    public final String paymentContext;

    @NonNull
    public final String successUrl;

    public CompleteWebStepRequest(@NonNull RequestContext requestContext,
                                  @NonNull String paymentContext,
                                  @NonNull String successUrl) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_complete_web_step,
                true, CompleteWebStepResponseHandler.class);
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        Preconditions2.checkNotNullWithMessage(successUrl, "successUrl");
        this.successUrl = successUrl;
        this.thriftRequest = new MVCompleteWebStepRequest(paymentContext, successUrl);
    }
}

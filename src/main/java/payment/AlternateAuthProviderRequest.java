/*
 * Builds the request that reports an alternate authentication provider's web result to the secured
 * payment server, tied to a payment context. The constructor checks the context and keeps the
 * provider in a public field. It then wraps the provider's web result in the protocol's result
 * type before storing the message to send.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVAlternateAuthProviderRequest;
import com.telmezo.cytadex.protocol.payments.MVAlternateAuthProviderResult;
import com.telmezo.cytadex.protocol.payments.MVAlternateWebAuthProviderResult;

import app.payment.provider.AlternateAuthProvider;
import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class AlternateAuthProviderRequest extends RequestBase<AlternateAuthProviderRequest, AlternateAuthProviderResponseHandler, MVAlternateAuthProviderRequest> {

    @NonNull
    public final AlternateAuthProvider alternateAuthProvider;

    public AlternateAuthProviderRequest(@NonNull RequestContext requestContext,
                                        @NonNull String paymentContext,
                                        @NonNull AlternateAuthProvider alternateAuthProvider) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_alternate_provider,
                true, AlternateAuthProviderResponseHandler.class);
        // Only paymentContext is checked explicitly; a null provider fails instead when its
        // webAuthResult is read below.
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");

        this.alternateAuthProvider = alternateAuthProvider;

        final MVAlternateWebAuthProviderResult webProvider =
                new MVAlternateWebAuthProviderResult(alternateAuthProvider.webAuthResult);
        // The result is built through its webResult factory, so the web form is the only variant
        // this request sends.
        final MVAlternateAuthProviderResult providerResult = MVAlternateAuthProviderResult.webResult(webProvider);

        this.thriftRequest = new MVAlternateAuthProviderRequest(paymentContext, providerResult);
    }
}

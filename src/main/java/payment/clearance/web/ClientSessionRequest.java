package payment.clearance.web;

import androidx.annotation.NonNull;

import app.request.RequestBase;

import app.resources.StringIds;
import app.resources4.StringResources;

import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionRequest;

import payment.PaymentRegistrationDecoder;

/**
 * Asks the server for a tokenize client session for one clearance provider. The response checks
 * its session URL against that provider's trusted domain.
 */
public final class ClientSessionRequest extends RequestBase<ClientSessionRequest, ClientSessionResponse, MVTokenizeClientSessionRequest> {

    /**
     * The clearance provider of this request.
     */
    @NonNull
    public final ClearanceProviderType providerType;

    /**
     * Initialize a request to create a tokenize client session.
     *
     * @param appContext      The request context.
     * @param clearanceToken  The payment context to add to the request, if not null.
     * @param providerType    The provider of this request.
     */
    public ClientSessionRequest(@NonNull RequestContext appContext, String clearanceToken, @NonNull ClearanceProviderType providerType) {
        super(
                appContext,
                StringResources.server_path_app_server_secured_url,
                StringIds.api_path_payment_tokenize_client_session,
                true, ClientSessionResponse.class
        );
        // Kept so the response can look up the trusted domain for this provider.
        this.providerType = providerType;
        MVTokenizeClientSessionRequest req = new MVTokenizeClientSessionRequest(PaymentRegistrationDecoder.toMvClearanceProviderType(providerType));
        // When the clearance token is null, the payment context is left unset.
        if (clearanceToken != null) req.paymentContext = clearanceToken;
        thriftRequest = req;
    }
}

package payment;

import com.telmezo.cytadex.protocol.common.MVEmptyResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/**
 * The answer of a payment request that hands back nothing but its success: the server's empty
 * answer is read, and an error answer fails the request as for any other request.
 *
 * @param <RQ> the request this answer belongs to
 * @param <RS> the answer type itself
 */
public abstract class PaymentRequestType<RQ extends ApiRequest<RQ, RS>, RS extends PaymentRequestType<RQ, RS>> extends ThriftRequest<RQ, RS, MVEmptyResponse> {

    public PaymentRequestType() {
        super(MVEmptyResponse.class);
    }
}

package app.payment.deposit;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsRequest;

import app.request.RequestBase;

import java.util.concurrent.Callable;

/**
 * Fetches deposit instructions; the reply is parsed into GetDepositInstructionsResponse.
 */
public final class GetDepositInstructionsRequest extends RequestBase<GetDepositInstructionsRequest, GetDepositInstructionsResponse, MVGetDepositInstructionsRequest> implements Callable<GetDepositInstructionsResponse> {
    /**
     * Creates the request.
     *
     * @param requestContext   the request context.
     * @param serverPathId     the server path id for this request
     * @param apiPathId        the api path id for this request
     * @param appServerSigned  passed on to the base request.
     * @param responseType     the type of the response class.
     */
    public GetDepositInstructionsRequest(RequestContext requestContext, int serverPathId, int apiPathId, boolean appServerSigned, Class<GetDepositInstructionsResponse> responseType) {
        super(requestContext, serverPathId, apiPathId, appServerSigned, responseType);
    }

    @Override
    public final GetDepositInstructionsResponse call() throws Exception {
        // Runs the request on the calling thread and returns the parsed response.
        return sendAndReadResponse();
    }
}

/*
 * Callable request for cancelling a fenteTix ride that forwards its context, path string ids,
 * authentication flag and response class to RequestBase and returns FenteTixCancelRideResponse
 * when run.
 */
package fentetix;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixCancelRideRequest;

import app.request.RequestBase;

import java.util.concurrent.Callable;

public final class FenteTixCancelRideRequest extends RequestBase<FenteTixCancelRideRequest, FenteTixCancelRideResponse, MVFenteTixCancelRideRequest> implements Callable<FenteTixCancelRideResponse> {
    public FenteTixCancelRideRequest(@NonNull RequestContext requestContext, int serverApiPathStringId, int apiPathStringId, boolean withAuthentication, @NonNull Class<FenteTixCancelRideResponse> responseType) {
        super(requestContext, serverApiPathStringId, apiPathStringId, withAuthentication, responseType);
    }

    @Override
    public FenteTixCancelRideResponse call() throws Exception {
        // Result and exceptions come directly from sendAndReadResponse.
        return sendAndReadResponse();
    }
}

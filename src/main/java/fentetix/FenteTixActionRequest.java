/*
 * Callable request for a fenteTix action that passes its context, path string ids, authentication
 * flag and response class straight to RequestBase and returns the parsed handler when run.
 */
package fentetix;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequest;

import app.request.RequestBase;

import java.util.concurrent.Callable;

public final class FenteTixActionRequest extends RequestBase<FenteTixActionRequest, FenteTixActionResponseHandler, MVFenteTixActionRequest> implements Callable<FenteTixActionResponseHandler> {
    public FenteTixActionRequest(@NonNull RequestContext requestContext, int serverApiPathStringId, int apiPathStringId, boolean withAuthentication, @NonNull Class<FenteTixActionResponseHandler> responseType) {
        super(requestContext, serverApiPathStringId, apiPathStringId, withAuthentication, responseType);
    }

    @Override
    public FenteTixActionResponseHandler call() throws Exception {
        // The result and any exception come straight from sendAndReadResponse, so failures reach
        // whoever runs call().
        return sendAndReadResponse();
    }
}

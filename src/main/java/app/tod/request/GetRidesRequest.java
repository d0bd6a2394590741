/*
 * Fetches the user's on-demand rides and returns them as app ride models, so the request can be
 * handed to an executor as a Callable.
 */
package app.tod.request;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.request.RequestContext;

import org.apache.thrift.TBase;

import app.request.RequestBase;

import java.util.List;
import java.util.concurrent.Callable;

/** The user's on-demand rides; the request carries no body, the server knows the user. */
public final class GetRidesRequest extends RequestBase<GetRidesRequest, GetRidesResponseHandler, TBase>
        implements Callable<List<TodRide>> {

    public GetRidesRequest(@NonNull RequestContext requestContext) {
        // The handler class given here is the one whose rides field call() reads after execute().
        super(requestContext, R.string.api_path_tod_rides_request, true, GetRidesResponseHandler.class);
    }

    @Override
    public final List<TodRide> call() throws Exception {
        // Any exception thrown by execute() passes straight out of call() to its caller.
        return execute().rides;
    }
}

/*
 * A location search request that goes through the shared request base and can be handed to an
 * executor as a Callable. Its call returns the handler parsed by sendAndReadResponse.
 */
package app.search.locations;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.search.MVSearchRequest;
import com.telmezo.cytadex.protocol.search.MVSearchResultType;

import app.request.RequestBase;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.concurrent.Callable;

public final class LocationSearchRequest extends RequestBase<LocationSearchRequest, LocationSearchResponseHandler, MVSearchRequest> implements Callable {

    // Every result type except stops
    @NonNull
    public static final ArrayList<MVSearchResultType> defaultResultTypes = new ArrayList<>(EnumSet.complementOf(EnumSet.of(MVSearchResultType.STOP)));

    public LocationSearchRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }

    @Override
    public final void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        super.configureConnection(connection);
        // This is set after the base configuration, so it overrides any read timeout set there. A
        // read that stalls for 2500 ms throws SocketTimeoutException.
        connection.setReadTimeout(2500);
    }

    @Override
    public final Object call() throws Exception {
        // Any exception thrown here fails the Task, so the provider's onSuccessTask continuation
        // does not run.
        return sendAndReadResponse();
    }

}

/*
 * Reads from the reply the count of metro service alerts whose status is not good.
 */
package q70;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.dordeNex.MVGetMetroNonGoodDordeNexCountResponse;

import app.request.ThriftRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The parser for {@link NonGoodDordeNexCountRequest}.
 */
public class NonGoodDordeNexCountParser extends ThriftRequest<NonGoodDordeNexCountRequest, NonGoodDordeNexCountParser, MVGetMetroNonGoodDordeNexCountResponse> {

    /**
     * Zero until a reply is handled, and never negative after that.
     */
    public int count = 0;

    public NonGoodDordeNexCountParser() {
        super(MVGetMetroNonGoodDordeNexCountResponse.class);
    }

    @Override
    public final void handleResponse(NonGoodDordeNexCountRequest request, HttpURLConnection urlConnection, MVGetMetroNonGoodDordeNexCountResponse response) throws IOException, BadResponseException, ServerException {
        // Overrides handleResponse rather than onResponse. Negative counts are clamped, so -3
        // becomes 0 while 4 stays 4.
        this.count =  Math.max(0, response.count);
    }
}

/*
 * Reads the whole body of a streamed HTTP reply into a byte array held in the public data field.
 */
package ticketing.payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.ServerException;

import app.request.ImageRequest;
import app.request.StreamRequest;

import streams.StreamUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Response with raw bytes
 */
public class BytesResponse extends StreamRequest {

    public byte[] data;

    @Override
    public final void readResponse(Request2 request, HttpURLConnection conn, BufferedInputStream stream) throws IOException, BadResponseException, ServerException {
        // The request must be an ImageRequest; any other type makes this cast throw
        // ClassCastException before the body is read.
        ImageRequest req = (ImageRequest) request;

        data = StreamUtils.toByteArray(stream);
    }
}

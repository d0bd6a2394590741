package com.cytadex.commons.request;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Reads the server's answer to one request. Its request creates it through its no-arg constructor.
 */
public abstract class Response2<RQ extends Request2<RQ, RS>, RS extends Response2<RQ, RS>> {

    /** The HTTP status of the answer read, 0 until one is. */
    public int statusCode;

    /**
     * Called with every answer's status; in is null for an error status. An error status throws the
     * ServerException its request makes of it; a success status reads the body.
     */
    public void handleStatusResponse(RQ request, HttpURLConnection connection, int status, BufferedInputStream in)
            throws IOException, BadResponseException, ServerException {
        statusCode = status;
        if (status < 200 || status >= 300) {
            throw request.readError(connection, status);
        }
        readResponse(request, connection, in);
    }

    /**
     * Called with the body of a successful answer. The default reads nothing.
     */
    public void readResponse(RQ request, HttpURLConnection connection, BufferedInputStream bis)
            throws IOException, BadResponseException, ServerException {
    }
}

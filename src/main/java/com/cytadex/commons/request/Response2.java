package com.cytadex.commons.request;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Reads the server's answer to one request. Its request creates it through its no-arg constructor.
 */
public abstract class Response2<RQ extends Request2<RQ, RS>, RS extends Response2<RQ, RS>> {

    /**
     * Called with the body of a successful answer. The default reads nothing.
     */
    public void readResponse(RQ request, HttpURLConnection connection, BufferedInputStream bis)
            throws IOException, BadResponseException, ServerException {
    }
}

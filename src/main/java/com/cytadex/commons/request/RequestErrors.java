package com.cytadex.commons.request;

/**
 * How an answer's HTTP status reads.
 */
public final class RequestErrors {

    private RequestErrors() {
    }

    /** A 2xx status: the server did what was asked. */
    public static boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}

package com.cytadex.commons.request;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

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

    /**
     * Whether the error, or one of its causes up to depth levels down, is a failure to reach the
     * server (unknown host, refused or reset connection).
     */
    public static boolean isNetworkError(int depth, Throwable error) {
        return isCausedBy(depth, error, UnknownHostException.class, SocketException.class);
    }

    /**
     * Whether the error, or one of its causes up to depth levels down, is a timed-out call, which
     * a later try may get through.
     */
    public static boolean isTransientError(int depth, Throwable error) {
        return isCausedBy(depth, error, SocketTimeoutException.class);
    }

    /** Whether the error, or one of its causes up to depth levels down, is one of the types. */
    @SafeVarargs
    private static boolean isCausedBy(int depth, Throwable error, Class<? extends Throwable>... types) {
        for (Throwable t = error; t != null && depth >= 0; t = t.getCause(), depth--) {
            for (Class<? extends Throwable> type : types) {
                if (type.isInstance(t)) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.cytadex.commons.request;

/**
 * A request reached the server but did not give a usable answer: an error status, an error code
 * or a body that could not be read.
 */
public class ServerException extends Exception {

    public ServerException() {
    }

    public ServerException(String message) {
        super(message);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}

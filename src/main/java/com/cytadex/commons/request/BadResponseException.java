package com.cytadex.commons.request;

/**
 * The server answered, but the answer could not be parsed or breaks the protocol's rules.
 */
public class BadResponseException extends ServerException {

    public BadResponseException(String message) {
        super(message);
    }

    public BadResponseException(Throwable cause) {
        super(cause);
    }

    public BadResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}

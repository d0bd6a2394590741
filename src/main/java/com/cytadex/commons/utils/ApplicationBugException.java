package com.cytadex.commons.utils;

/** Thrown where the app reaches a state its own code should never produce. */
public class ApplicationBugException extends RuntimeException {

    public ApplicationBugException() {
        super();
    }

    public ApplicationBugException(String message) {
        super(message);
    }

    public ApplicationBugException(String message, Throwable cause) {
        super(message, cause);
    }
}

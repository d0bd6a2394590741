package com.belsavik.justride.sdk.error;

import androidx.annotation.Nullable;

/**
 * An error a job reports: a numeric code, a message, and the error that caused it, if any.
 */
public class Error {

    private final int code;

    @Nullable
    private final String message;

    @Nullable
    private final Error underlyingError;

    public Error(int code, @Nullable String message, @Nullable Error underlyingError) {
        this.code = code;
        this.message = message;
        this.underlyingError = underlyingError;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ", " + message
                + (underlyingError != null ? ", caused by " + underlyingError : "") + ")";
    }
}

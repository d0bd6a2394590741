package com.cytadex.commons.appdata;

import androidx.annotation.Nullable;

/**
 * An app-data part could not be loaded. The reason says why: a failure reason, a result code or
 * the exception that stopped the load.
 */
public class AppDataPartLoadFailedException extends Exception {

    @Nullable
    public final Object reason;

    public AppDataPartLoadFailedException(@Nullable Object reason, @Nullable String message, @Nullable Throwable cause) {
        super(message != null ? message : String.valueOf(reason), cause);
        this.reason = reason;
    }
}

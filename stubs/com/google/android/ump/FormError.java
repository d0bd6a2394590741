/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which no registry here serves: no consent form is ever loaded or shown. Only the members the app
 * calls are here.
 */
package com.google.android.ump;

import androidx.annotation.NonNull;

/** Why a consent form could not be loaded or shown. */
public class FormError {

    private final int errorCode;
    @NonNull
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}

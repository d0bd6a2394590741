/*
 * Stand-in for Firebase Authentication's error (com.google.firebase:firebase-auth, not served
 * here). Only the members the app calls are here.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** A refusal of the sign-in service, with its error code. */
public class FirebaseAuthException extends Exception {

    @NonNull
    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}

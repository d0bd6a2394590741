package com.cytadex.auth.firebase;

/**
 * The Firebase sign-in helpers of the device access token.
 */
public final class FirebaseAuthUtils {

    private FirebaseAuthUtils() {
    }

    /**
     * Thrown when the Firebase access token can't be had.
     */
    public static final class FirebaseAuthException extends RuntimeException {

        public FirebaseAuthException(String message) {
            super(message);
        }

        public FirebaseAuthException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

/*
 * Stand-in for Firebase Authentication's ID token result (com.google.firebase:firebase-auth, not
 * served here). The stand-in signs nobody in, so none is made. Only the members the app calls are
 * here.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** A user's ID token with its issue and expiration times (epoch seconds). */
public abstract class GetTokenResult {

    @Nullable
    public abstract String getToken();

    public abstract long getIssuedAtTimestamp();

    public abstract long getExpirationTimestamp();
}

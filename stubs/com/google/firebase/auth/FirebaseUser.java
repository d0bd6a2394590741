/*
 * Stand-in for Firebase Authentication's user (com.google.firebase:firebase-auth, not served here).
 * The stand-in signs nobody in, so no user is ever made. Only the members the app calls are here.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** A signed-in user. */
public abstract class FirebaseUser {

    @NonNull
    public abstract String getUid();

    /** The user's ID token, fetched again when forceRefresh is set. */
    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}

/*
 * Stand-in for Firebase Authentication's sign-in result (com.google.firebase:firebase-auth, not
 * served here). Only the members the app calls are here.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** The outcome of a sign-in. */
public interface AuthResult {

    @Nullable
    FirebaseUser getUser();
}

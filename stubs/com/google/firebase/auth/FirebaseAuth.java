/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
 * no registry here serves. It signs nobody in: no user is ever current, and a custom token is
 * refused as the service refuses one of no account it knows. Only the members the app calls are
 * here.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The app's sign-in entry; one instance. */
public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user: none. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Fails: the token names no account of this service. */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is not accepted."));
    }
}

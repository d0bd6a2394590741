/*
 * Stand-in for Google's User Messaging Platform, which no registry here serves (see FormError).
 */
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * The user's consent state. With no platform to ask, an update always succeeds and finds no form.
 */
public interface ConsentInformation {

    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onSuccess, @NonNull OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}

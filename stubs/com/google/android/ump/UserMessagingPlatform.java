/*
 * Stand-in for Google's User Messaging Platform, which no registry here serves (see FormError).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/** The platform's entry: its consent information, and the privacy options form, which it never has. */
public final class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onSuccess, @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form is ever available, so the listener is told at once that none could be shown. */
    public static void showPrivacyOptionsForm(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(3 /* the platform's INVALID_OPERATION */, "Privacy options form is not available."));
    }
}

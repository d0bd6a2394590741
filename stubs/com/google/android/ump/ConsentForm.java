/*
 * Stand-in for Google's User Messaging Platform, which no registry here serves (see FormError).
 */
package com.google.android.ump;

import androidx.annotation.Nullable;

/** A consent form; the stand-in has none. */
public interface ConsentForm {

    /** Told when a form closes, or could not be shown: a null error means it was shown. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}

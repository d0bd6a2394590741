/*
 * Receives the outcome of a future for the profile compilation status through Guava's
 * FutureCallback. A failure is only logged. A success turns status.a into a readable name and logs
 * it, then passes a two-entry bundle holding that name and status.b, together with
 * "baseline_profile", to the Firebase Analytics instance.
 */
package com.cytadex.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.profileinstaller.e_2;

import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.Logger;

public final class ProfileCompilationStatusListener implements FutureCallback<e_2.c_2> {

    public final CytadexAppApplication application;

    public ProfileCompilationStatusListener(CytadexAppApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        // No bundle is built on this path, so failures reach the log only.
        Logger.logError(application.getLogTag(), error, "Failed to get profile compilation status!");
    }

    @Override
    public void onSuccess(e_2.c_2 status) {
        String source;
        // Profile installer result codes
        switch (status.a) {
            // For example, 196608 gives ERROR_CANT_WRITE_PROFILE_VERIFICATION_RESULT_CACHE_FILE,
            // which is both logged and stored under "source". Any code not listed here, such as 4,
            // falls through to UNKNOWN.
            case 327680:
                source = "ERROR_NO_PROFILE_EMBEDDED";
                break;
            case 196608:
                source = "ERROR_CANT_WRITE_PROFILE_VERIFICATION_RESULT_CACHE_FILE";
                break;
            case 65536:
                source = "ERROR_PACKAGE_NAME_DOES_NOT_EXIST";
                break;
            case 262144:
                source = "ERROR_UNSUPPORTED_API_VERSION";
                break;
            case 131072:
                source = "ERROR_CACHE_FILE_EXISTS_BUT_CANNOT_BE_READ";
                break;
            case 0:
                source = "NO_PROFILE_INSTALLED";
                break;
            case 1:
                source = "COMPILED_WITH_PROFILE";
                break;
            case 3:
                source = "COMPILED_WITH_PROFILE_NON_MATCHING";
                break;
            case 2:
                source = "PROFILE_ENQUEUED_FOR_COMPILATION";
                break;
            default:
                source = "UNKNOWN";
                break;
        }

        Logger.log(application.getLogTag(), "Profile compilation status: " + source);

        // A capacity of 2 matches the two entries put below.
        Bundle bundle = new Bundle(2);
        bundle.putBoolean("success", status.b);
        bundle.putString("source", source);
        FirebaseAnalytics.getInstance(application).a(bundle, "baseline_profile");
    }
}

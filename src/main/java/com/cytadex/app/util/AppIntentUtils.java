/*
 * Builds the launcher intent for the app's main screen and adds extras that ask the receiver to
 * suppress popups and onboarding.
 */
package com.cytadex.app.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.AppContextWrapper;

import z00.IntentExtras;

public final class AppIntentUtils {

    @NonNull
    public static Intent createMainActivityIntent(@NonNull Context context) {
        // The target component comes from the environment manager of the CytadexAppApplication
        // that AppContextWrapper finds for this context. makeMainActivity sets ACTION_MAIN with
        // CATEGORY_LAUNCHER.
        return Intent.makeMainActivity(AppContextWrapper.fromContext(context, CytadexAppApplication.class).environmentManager.componentName);
    }

    public static void addSuppressExtras(@NonNull Intent intent) {
        intent.putExtra(IntentExtras.EXTRA_SUPPRESS, "suppress_popups");
        intent.putExtra("SUPPRESS_ONBOARDING", true);
    }
}

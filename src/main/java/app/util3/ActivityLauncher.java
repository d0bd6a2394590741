package app.util3;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import logging.Logger;

/**
 * Starts activities without crashing when no app handles the intent, and builds the common
 * intents (view a link, dial a number, open a store page).
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** Starts the activity; returns false, and logs, when no activity handles the intent. */
    public static boolean startActivity(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error("ActivityLauncher", e, "No activity for %s", intent);
            return false;
        }
    }

    @NonNull
    public static Intent createViewIntent(@NonNull Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @NonNull
    public static Intent createUrlIntent(@NonNull String url) {
        return createViewIntent(Uri.parse(url));
    }

    /** Opens the dialer with the number filled in. */
    @NonNull
    public static Intent createDialIntent(@NonNull String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    /** The flags with FLAG_IMMUTABLE added, which pending intents need on current Android. */
    public static int pendingIntentFlags(int flags) {
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }

    /** Views the app's page in the store app; openStorePage tries it first. */
    @NonNull
    public static Intent createStoreIntent(@NonNull String packageName) {
        return createViewIntent(Uri.parse("market://details?id=" + packageName));
    }

    /** Opens the app's page in the store app, or on the store's web site when no store app is installed. */
    public static void openStorePage(@NonNull Context context, @NonNull String packageName) {
        if (!startActivity(context, createStoreIntent(packageName))) {
            startActivity(context, createViewIntent(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

/*
 * Flushes WebView cookies to storage: before Lollipop through the CookieSyncManager held in
 * instance, from Lollipop by running syncTask in the background.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import logging.Logger;

/**
 * Helpers around the WebView {@link CookieSyncManager}.
 */
public final class CookieSyncHelper {
    /**
     * Set from outside; while it is null, syncCookies before Lollipop, startSync and stopSync do
     * nothing.
     */
    public static CookieSyncManager instance;

    public static void syncCookies() {
        if (!CompatUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            if (instance != null) {
                instance.sync();
            }
        } else {
            AsyncTask.execute(syncTask);
        }
    }

    public static void startSync() {
        if (instance != null) {
            instance.startSync();
        }
    }

    public static void stopSync() {
        if (instance != null) {
            instance.stopSync();
        }
    }

    @SuppressLint("NewApi")
    public static final Runnable syncTask = () -> {
        try {
            CookieManager.getInstance().flush();
        } catch (Throwable e) {
            Logger.error("CookieManagerHelper", e, "Failed to flush cookies");
        }
    };
}

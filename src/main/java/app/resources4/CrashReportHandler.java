package app.resources4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;

import app.prefs.Preference;
import util.DelegatingExceptionHandler;

public final class CrashReportHandler extends DelegatingExceptionHandler {

    public final Context appContext;

    /**
     * Creates a new CrashReportHandler.
     *
     * @param app                the application.
     * @param defaultExHandler  the exception handler passed to the superclass.
     */
    public CrashReportHandler(@NonNull CytadexApplication app, Thread.UncaughtExceptionHandler defaultExHandler) {
        super(defaultExHandler);
        // The application context lives as long as the process, so keeping it does not hold an
        // activity alive.
        appContext = app.getApplicationContext();
    }

    /**
     * Stored under "is_last_app_load_crash"; reads false until a value has been written.
     */
    public static final Preference.BooleanPreference LAST_LOAD_CRASH_FLAG = new Preference.BooleanPreference("is_last_app_load_crash", false);
}

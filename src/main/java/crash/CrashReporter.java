package crash;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Where the app reports exceptions it recovers from and breadcrumb lines that explain them.
 * Reports go to the device log under the tag "CrashReporter".
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    @NonNull
    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static CrashReporter get() {
        return INSTANCE;
    }

    @NonNull
    public static CrashReporter instance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public void reportException(Throwable throwable) {
        recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void record(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    /** A breadcrumb line kept with later reports. */
    public void log(String message) {
        Log.i(TAG, message);
    }

    public void record(String message) {
        log(message);
    }
}

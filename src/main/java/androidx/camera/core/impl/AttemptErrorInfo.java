package androidx.camera.core.impl;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

/**
 * Container for error and timing information of a failed attempt.
 */
public final class AttemptErrorInfo {
    /**
     * The number of milliseconds elapsed since the given start time.
     */
    public final long elapsedMillis;

    /**
     * The error category: 2 for an incorrect camera id list or an unavailable camera, 1 for an
     * illegal argument, else 0.
     */
    public final int errorCode;

    /**
     * The underlying exception
     */
    public final Throwable error;

    public AttemptErrorInfo(long startMillis, Exception error) {
        // With a start of 1000 and a current clock of 1500, elapsedMillis is 500.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
        int errorCode = 0; // Default Unhandled error
        Throwable finalError = error;
        if (error instanceof CameraValidator.CameraIdListIncorrectException) {
            errorCode = 2;
            finalError = error;
        } else if (error instanceof InitializationException) {
            // If the error is an initialization exception check the underlying error
            Throwable cause = error.getCause();
            if (cause != null) {
                finalError = cause;
            }

            // Only the cause is tested here, so a CameraUnavailableException counts only when it
            // is wrapped in an InitializationException.
            if (finalError instanceof CameraUnavailableException) {
                errorCode = 2;
            } else if (finalError instanceof IllegalArgumentException) {
                errorCode = 1;
            }
        }
        this.error = finalError;
        this.errorCode = errorCode;
    }
}

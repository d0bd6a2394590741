package com.cytadex.core.common.util;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.callbacks.MiscHelpers;

/**
 * Helper static methods for pre-condition checks which add annotations and consistency to code.
 */
public final class Preconditions2 {

    /**
     * Checks that the current thread is the main thread.
     */
    public static void checkMainThread() {
        final Looper mainLooper = Looper.getMainLooper();
        final Looper currentLooper = Looper.myLooper();
        if (mainLooper != currentLooper) {
            try {
                throw new IllegalStateException();
            } catch (IllegalStateException ex) {
                // Frame 0 is this method and frame 1 is its caller, so frame 1 names the method
                // that requires the main thread.
                final StackTraceElement stackTraceElement = ex.getStackTrace()[1];
                final String methodName = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
                throw new IllegalStateException(MiscHelpers.concatStrings(methodName , " may only be called from the main thread"));
            }
        }
    }

    @NonNull
    public static void checkNotNull(Object instance, @NonNull String reason) {
        if (instance == null) {
            throw new IllegalArgumentException(reason.concat(" may not be null"));
        }
    }

    public static void checkFraction(float fraction, String name) {
        // NaN passes this check, because both comparisons are false. For example, 1.5 named
        // "alpha" gives "alpha (1.5) must be in the range [0.0,1.0]".
        if (fraction < 0.0f || fraction > 1.0f) {
            throw new IllegalArgumentException(name + " (" + fraction + ") must be in the range [0.0,1.0]");
        }
    }
}

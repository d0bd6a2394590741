/*
 * Argument and thread checks that throw with a message naming the argument and its value, or the
 * calling method, when a rule is broken; otherwise they return normally, the null checks handing
 * back the object for inline use.
 */
package app.util3;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.ApplicationBugException;

/**
 * A collection of utility methods for validating arguments.
 */
public final class Preconditions2 {
    public static void assertOnMainThread(int callerDepth) {
        // Looper.myLooper is null on a thread without a looper, which counts as off the main
        // thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            try {
                // The exception is thrown and caught only to obtain a stack trace; element 0 is
                // this method, so callerDepth 0 names its direct caller and 1 the caller's caller.
                throw new IllegalStateException();
            } catch (IllegalStateException err) {
                // A callerDepth beyond the stack's length makes this index throw
                // ArrayIndexOutOfBoundsException instead.
                final StackTraceElement element = err.getStackTrace()[callerDepth + 1];
                final String previousMethodSignature = element.getClassName() + "." + element.getMethodName();
                throw new IllegalStateException(previousMethodSignature + " may only be called from the main thread");
            }
        }
    }

    public static void assertNotOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                throw new IllegalStateException();
            } catch (IllegalStateException err) {
                // Fixed index 2 names the method that called this method's caller, matching
                // callerDepth 1 above.
                final StackTraceElement element = err.getStackTrace()[2];
                final String previousMethodSignature = element.getClassName() + "." + element.getMethodName();
                throw new IllegalStateException(previousMethodSignature + " may not be called from the main thread");
            }
        }
    }

    public static void checkInRange01(float value, String arg) {
        if (value < 0f || value > 1f) {
            throw new IllegalArgumentException(arg + " (" + value + ") must be in the range [0.0,1.0]");
        }
    }

    public static void checkInRange(int floor, int ceil, int value, String arg) {
        // Both bounds are inclusive: floor 1 and ceil 10 accept 1 and 10 and reject 0 with "arg
        // (0) must be in the range [1,10]".
        if (value < floor || value > ceil) {
            throw new IllegalArgumentException(
                    new StringBuilder()
                            .append(arg)
                            .append(" (")
                            .append(value)
                            .append(") must be in the range [")
                            .append(floor)
                            .append(",")
                            .append(ceil)
                            .append("]")
                            .toString());
        }
    }

    public static void checkPositive(int value, String arg) {
        // Zero fails too, so the smallest accepted value is 1.
        if (value <= 0) {
            throw new IllegalArgumentException(arg + " (" + value + ") may not be negative or zero");
        }
    }

    public static void checkPositive(long value, String arg) {
        if (value <= 0) {
            throw new IllegalArgumentException(arg + " (" + value + ") may not be negative or zero");
        }
    }

    public static void checkNotNegative(int value, String arg) {
        // Zero is allowed here; only values below it throw.
        if (value < 0) {
            throw new IllegalArgumentException(arg + " (" + value + ") may not be negative");
        }
    }

    public static void checkNotNegative(float value, String arg) {
        if (value < 0) {
            throw new IllegalArgumentException(arg + " (" + value + ") may not be negative");
        }
    }

    public static void checkNotNegative(long value, String arg) {
        if (value < 0) {
            throw new IllegalArgumentException(arg + " (" + value + ") may not be negative");
        }
    }

    @NonNull
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            // Without an argument name the failure is an ApplicationBugException rather than
            // IllegalArgumentException.
            throw new ApplicationBugException();
        }
        return object;
    }

    @NonNull
    public static <T> T checkNotNull(T object, String arg) {
        // A null object throws IllegalArgumentException with the message "arg may not be null".
        return checkNotNullWithMessage(object, arg);
    }

    @NonNull
    public static <T> T checkNotNullWithMessage(T object, String arg) {
        if (object == null) {
            throw new IllegalArgumentException(arg + " may not be null");
        }
        return object;
    }
}

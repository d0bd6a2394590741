/*
 * Each public method forwards to write with a fixed priority (DEBUG, INFO, WARN or ERROR). The
 * exception is log with an int priority, which passes the caller's own. The many names are aliases
 * for a few call shapes. write builds one message, formats it, adds any stack trace and passes the
 * result to Log.println.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log: every call takes a tag and a message, optionally a throwable first and format
 * arguments after ({@link String#format} style). Messages go to {@link Log}.
 */
public final class Logger {

    /**
     * The class has only static methods, and the private constructor prevents instances.
     */
    private Logger() {
    }

    public static void log(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, null, format, args);
    }

    /**
     * Passes the caller's priority straight to Log.println, unlike every other method here.
     */
    public static void log(int priority, String tag, Throwable t, String format, Object... args) {
        write(priority, tag, t, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, null, format, args);
    }

    public static void debug(String tag, Throwable t, String format, Object... args) {
        write(Log.DEBUG, tag, t, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, null, format, args);
    }

    public static void d(String tag, Throwable t, String format, Object... args) {
        write(Log.DEBUG, tag, t, format, args);
    }

    public static void logDebug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, null, format, args);
    }

    public static void logDebugThrowable(String tag, Throwable t, String format, Object... args) {
        write(Log.DEBUG, tag, t, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, null, format, args);
    }

    public static void info(String tag, Throwable t, String format, Object... args) {
        write(Log.INFO, tag, t, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(Log.INFO, tag, null, format, args);
    }

    public static void i(String tag, Throwable t, String format, Object... args) {
        write(Log.INFO, tag, t, format, args);
    }

    public static void logInfo(String tag, String format, Object... args) {
        write(Log.INFO, tag, null, format, args);
    }

    /**
     * Despite the name, this logs at INFO; write does the formatting for every method.
     */
    public static void logFormat(String tag, String format, Object... args) {
        write(Log.INFO, tag, null, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        write(Log.WARN, tag, null, format, args);
    }

    public static void warn(String tag, Throwable t, String format, Object... args) {
        write(Log.WARN, tag, t, format, args);
    }

    public static void warning(String tag, String format, Object... args) {
        write(Log.WARN, tag, null, format, args);
    }

    public static void warning(String tag, Throwable t, String format, Object... args) {
        write(Log.WARN, tag, t, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(Log.WARN, tag, null, format, args);
    }

    public static void w(String tag, Throwable t, String format, Object... args) {
        write(Log.WARN, tag, t, format, args);
    }

    public static void logWarnThrowable(String tag, Throwable t, String format, Object... args) {
        write(Log.WARN, tag, t, format, args);
    }

    /**
     * The message runs as a format with no arguments, so it is never formatted: "50%" is logged as
     * written, under the tag Logger.
     */
    public static void error(String message) {
        write(Log.ERROR, "Logger", null, message);
    }

    /**
     * A null format gives an empty message, so the log line is a newline followed by the stack
     * trace.
     */
    public static void error(String tag, Throwable t) {
        write(Log.ERROR, tag, t, null);
    }

    public static void error(String tag, String format, Object... args) {
        write(Log.ERROR, tag, null, format, args);
    }

    public static void error(String tag, Throwable t, String format, Object... args) {
        write(Log.ERROR, tag, t, format, args);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        write(Log.ERROR, tag, null, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(Log.ERROR, tag, null, format, args);
    }

    public static void e(String tag, Throwable t, String format, Object... args) {
        write(Log.ERROR, tag, t, format, args);
    }

    public static void logError(String tag, Throwable t, String format, Object... args) {
        write(Log.ERROR, tag, t, format, args);
    }

    public static void logErrorThrowable(String tag, Throwable t, String format, Object... args) {
        write(Log.ERROR, tag, t, format, args);
    }

    /**
     * Gives the same output as error(tag, t).
     */
    public static void logException(String tag, Throwable t) {
        write(Log.ERROR, tag, t, null);
    }

    public static void logException(String tag, Throwable t, String format, Object... args) {
        write(Log.ERROR, tag, t, format, args);
    }

    public static void logThrowable(String tag, Throwable t) {
        write(Log.ERROR, tag, t, null);
    }

    private static void write(int priority, String tag, Throwable t, String format, Object... args) {
        String message = format == null ? "" : format;
        // Formats only when there is at least one argument, so a message without arguments keeps
        // any % signs as written.
        if (format != null && args != null && args.length > 0) {
            try {
                // Locale.US keeps output the same on every device: %.1f of 1.5 gives 1.5, never
                // 1,5.
                message = String.format(Locale.US, format, args);
            } catch (RuntimeException e) {
                message = format;
            }
        }
        if (t != null) {
            // The stack trace joins the message on a new line so a single println carries both.
            message = message + '\n' + Log.getStackTraceString(t);
        }
        // A null tag falls back to Logger, the same tag error(message) uses.
        Log.println(priority, tag == null ? "Logger" : tag, message);
    }
}

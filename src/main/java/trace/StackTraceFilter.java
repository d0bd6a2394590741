/*
 * Implementations map a stack trace array to a filtered replacement array.
 */
package trace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr);
}

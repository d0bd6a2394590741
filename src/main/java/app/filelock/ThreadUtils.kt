/*
 * Reads the calling thread's numeric id through a property.
 */
package app.filelock

internal object ThreadUtils {
    val currentThreadId: Long get() = Thread.currentThread().id
}

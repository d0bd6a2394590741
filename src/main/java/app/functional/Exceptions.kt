package app.functional

import java.util.concurrent.CancellationException

/**
 * Rethrows this Exception/Error when it's fatal or a cancellation. Otherwise, this function just discards it.
 */
internal fun Throwable.rethrowIfFatal() {
    // Only these types propagate; any other throwable is dropped and the caller carries on.
    when (this) {
        is VirtualMachineError,
        is ThreadDeath,
        is InterruptedException,
        is LinkageError,
        is CancellationException -> throw this
        else -> return
    }
}

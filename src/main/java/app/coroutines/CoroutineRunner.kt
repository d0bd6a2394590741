package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspends until block completes in scope; an exception thrown by block is rethrown by await.
 */
suspend fun runCoroutine(scope: CoroutineScope, block: (suspend CoroutineScope.() -> Unit)) {
    val def = scope.async(block = block)
    return def.await()
}

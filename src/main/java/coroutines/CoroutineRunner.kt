/*
 * Runs a suspending block through async in a given scope and suspends until its result is ready.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun <T> runCoroutine(scope: CoroutineScope, block: (suspend CoroutineScope.() -> T)): T {
    // The block runs as a child of the given scope, and any exception it throws is rethrown from
    // await.
    return scope.async(block = block).await()
}

/** [runCoroutine] in this scope. */
@JvmName("runCoroutineInScope")
suspend fun <T> CoroutineScope.runCoroutine(block: (suspend CoroutineScope.() -> T)): T = runCoroutine(this, block)

/*
 * Retries failing flows with exponential backoff plus random jitter, and lazily fills an
 * AtomicReference once, using a double-checked lock on the reference itself.
 */
package com.cytadex.core.common.extension

import java.util.concurrent.atomic.AtomicReference
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

internal suspend fun delayWithJitter(attempt: Int, base: Double) {
    // With attempt 3 and base 2.0 this gives 8 seconds, and the jitter then adds 0 to 1000 ms.
    val backoffSeconds = base.pow(attempt).roundToInt()
    val backoffMs = (backoffSeconds * 1000).toLong()
    val jitterMs = Random.nextLong(1001)
    delay(backoffMs + jitterMs)
}

internal fun <V : Any> AtomicReference<V?>.getOrInit(producer: () -> V): V {
    return this.get() ?: synchronized(this) {
        // Reading again under the lock keeps a racing caller from running producer a second time.
        this.get() ?: producer().also { this.set(it) }
    }
}

internal fun <T> Flow<T>.retryBackoff(): Flow<T> =
    this.retryWhen { _, attempt ->
        if (attempt < 5) {
            delayWithJitter(attempt.toInt(), 2.0)
            true
        } else {
            false
        }
    }

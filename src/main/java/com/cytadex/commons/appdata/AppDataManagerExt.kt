package com.cytadex.commons.appdata

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.commons.extension.runAsTask
import com.cytadex.commons.utils.ApplicationBugException
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Loads a single app-data part by its identifier.
 *
 * @param partId The identifier of the desired app-data part.
 */
suspend fun <T : Any> AppDataManager.loadPart(partId: String): T =
    suspendCancellableCoroutine { cont ->
        loadTask<T>(partId).addOnSuccessListener {
            // If the coroutine was already cancelled, this resume is dropped.
            cont.resume(it)
        }.addOnFailureListener {
            cont.resumeWithException(it)
        }
    }

/**
 * Loads app-data parts concurrently.
 * @param partIds The identifiers of the desired app-data parts.
 */
suspend fun AppDataManager.loadAppDataParts(partIds: Set<String>): AppDataParts {
    val dataParts = withContext(Dispatchers.IO) {
        // If any load fails, withContext cancels the remaining loads and rethrows, so no partial
        // AppDataParts is returned.
        partIds
            .map { partId -> partId to async { loadPart<Any>(partId) } }
            .associate { (info, deferred) -> info to deferred.await() }
    }
    return AppDataParts(dataParts)
}

/**
 * Loads app-data parts asynchronously as a [Task].
 * @param executor Executor to run the task on.
 * @param partIds The identifiers of the desired app-data parts.
 */
fun AppDataManager.loadAppDataPartsAsync(executor: ExecutorService, partIds: Set<String>): Task<AppDataParts> =
    if (partIds.isEmpty()) {
        // An empty set completes at once without submitting work to the executor.
        Tasks.forResult(AppDataParts(emptyMap<String, Any>()))
    } else {
        executor.runAsTask(null) { loadAppDataParts(partIds) }
    }

/**
 * Like [loadPart], but wraps the result inside a [Result].
 */
suspend fun <T : Any> AppDataManager.loadCatching(partId: String): Result<T> =
    runCatching { loadPart(partId) }

/**
 * Like [loadCatching], but exposes the [Result] as a [Flow].
 *
 * The part is invalidated before each attempt; failed attempts are retried with exponential backoff.
 *
 * @param partId The identifier of the desired app-data part.
 */
fun <T : Any> AppDataManager.loadCatchingAsFlow(partId: String): Flow<Result<T>> {
    // With retries at 0, maxAttempts is 1: one attempt, its result emitted, and the delay is never
    // reached.
    val retries = 0
    return flow {
        // Set the maximum number of attempts to be at least 1, {max(0, retries) + 1} operations with backoff
        val maxAttempts = max(retries + 1, 1)
        val lastIndex = maxAttempts - 1
        // The wait after attempt n is 2^n seconds plus 0..1000 ms of jitter, e.g. 1 s, 2 s, then 4
        // s.
        for (attempt in 0 until maxAttempts) {
            // Abort here when needed
            currentCoroutineContext().ensureActive()
            invalidatePart(partId)
            // runCatching also captures a CancellationException, so a cancelled load comes back as
            // a failure Result instead of throwing.
            val appDataPart = loadCatching<T>(partId)
            // Emit the result immediately on success or when index is last, the flow should complete
            if (appDataPart.isSuccess || attempt == lastIndex) {
                emit(appDataPart)
                return@flow
            }
            // Exponential backoff before the next attempt, plus a random jitter of 0..1000 ms
            delay(
                2.0.pow(attempt).roundToLong().toDuration(DurationUnit.SECONDS).inWholeMilliseconds +
                    Random.nextLong(until = 1001)
            )
        }
        // The last attempt always emits and returns, and maxAttempts is at least 1, so the loop
        // cannot end without emitting.
        emit(Result.failure(ApplicationBugException("backoff failure - this shouldn't happen")))
    }
}

/**
 * Loads a single app-data part by its identifier, blocking the calling thread until it is loaded.
 * A failed load is thrown (wrapped in an ExecutionException).
 */
fun <T : Any> AppDataManager.loadDataPartOrThrow(partId: String): T = Tasks.await(loadTask<T>(partId))

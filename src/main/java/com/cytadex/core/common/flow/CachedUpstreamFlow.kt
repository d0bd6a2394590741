/*
 * Shares one upstream collection among many collectors and keeps its latest result as a versioned
 * state. A collector first makes sure a sharing job is running. That job turns the subscription
 * count into start commands and copies each upstream emission or failure into the state under a
 * new version. Collectors read the state back, emitting values and throwing errors.
 */
package com.cytadex.core.common.flow

import logging.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachedUpstreamFlow<T> (
    private val tag: String,
    private val upstream: Flow<T>,
    private val scope: CoroutineScope,
    private val initialValue: NoValue<T>,
    private val started: SharingStarted,
): AbstractFlow<T>() {
    /**
     * Guarded by mutex and replaced only when the previous job is no longer active.
     */
    private var sharingJob: Job? = null
    private val state = MutableStateFlow<VersionedState<T>>(initialValue)

    /**
     * Values and errors share one counter, so versions keep rising: for example, values 1 and 2,
     * then an error 3.
     */
    private val updateCounter = AtomicInteger(0)
    private val mutex = Mutex()

    private fun launchSharing(): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // collectLatest cancels a running upstream collection when a new command arrives, so
            // STOP halts it and a later START collects again from scratch.
            started.command(state.subscriptionCount).collectLatest {
                if (it == SharingCommand.START) {
                    collectUpstream()
                }
            }
        }

    private suspend fun collectUpstream(): Throwable? {
        try {
            upstream.collect {
                state.value = Value(version = updateCounter.incrementAndGet(), value = it)
            }
        } catch (e: Throwable) {
            Logger.warning(tag, e, "onUpstreamFailure")
            // Cancellation is rethrown so that stopping is never stored as an error state.
            if (e is CancellationException) throw e
            state.value = Error(version = updateCounter.incrementAndGet(), throwable = e)
            return e
        }
        return null
    }

    private suspend fun ensureActiveJob() {
        // The lock stops concurrent collectors from each launching a sharing job.
        mutex.withLock {
            val subscriptionCount = state.subscriptionCount.value
            val isActive = sharingJob?.isActive == true
            Logger.debug(tag, "ensureActiveJob: subscriptionCount=$subscriptionCount, isActive=$isActive")
            if (!isActive) {
                sharingJob = launchSharing()
            }
        }
    }

    /**
     * A cached Value passes at once, but an empty or error state found at start is skipped until a
     * newer version arrives: with Error version 3 current, the collector waits for version 4.
     */
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        val initial = state.value
        state
            .onStart { ensureActiveJob() }
            // Skip the empty or stale state that was current when collection started
            .dropWhile { it !is Value && it.version <= initial.version }
            .map {
                when (it) {
                    is Value -> it.value
                    is Error -> throw it.throwable
                    else -> throw IllegalStateException("Unexpected state: $it")
                }
            }
            .distinctUntilChanged()
            .collect(collector)
    }
}

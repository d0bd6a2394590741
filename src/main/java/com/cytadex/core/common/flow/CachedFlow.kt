/*
 * Gives any flow a shared, cached collection whose tag ends in a process-wide counter, so
 * instances with the same tag stay apart in logs.
 */
package com.cytadex.core.common.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

/**
 * Grows by one per shareAsCachedState call, so tags become "tag[0]", "tag[1]" and so on.
 */
private val idCounter = AtomicInteger(0)

fun <T> Flow<T>.shareAsCachedState(
    tag: String,
    scope: CoroutineScope,
    started: SharingStarted,
): CachedUpstreamFlow<T> = CachedUpstreamFlow(
    tag = "$tag[${idCounter.getAndIncrement()}]",
    upstream = this,
    scope = scope,
    initialValue = NoValue(),
    started = started,
)

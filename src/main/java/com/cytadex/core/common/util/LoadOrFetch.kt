package com.cytadex.core.common.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Under this lock: the stored value from [load] if there is one; otherwise the value from [fetch],
 * saved with [save] before it is returned. A failing fetch or save saves nothing and is rethrown.
 */
suspend fun <T : Any> Mutex.loadOrFetch(
    load: suspend () -> T?,
    fetch: suspend () -> T,
    save: suspend (T) -> Unit,
): T = withLock {
    load() ?: fetch().also { save(it) }
}

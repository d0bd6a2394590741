package com.cytadex.core.common.util

import kotlinx.coroutines.sync.Mutex

/**
 * Returns the value from [fetch] if there is one. Otherwise fetches again while holding the lock and,
 * when still missing, creates the value with [create] and saves it with [store].
 */
suspend fun <T : Any> Mutex.getOrCreate(
    fetch: suspend () -> T?,
    create: suspend () -> T?,
    store: suspend (T?) -> Unit,
): T? {
    // The first fetch runs before lock(null), so a value that is already present is returned without
    // calling lock or unlock.
    var t = fetch()
    if (t != null) return t
    lock(null)
    try {
        // Fetched again after lock(null), since a value may have been stored between the first fetch
        // and this point.
        t = fetch()
        if (t == null) {
            t = create()
            store(t)
        }
    } finally {
        // unlock(null) runs even when fetch, create or store throws.
        unlock(null)
    }
    return t
}

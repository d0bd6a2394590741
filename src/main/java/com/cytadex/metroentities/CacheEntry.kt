/*
 * Per-page entry that counts the running fetches referencing a page; it lazily creates a lock and
 * a slot for the page's result, which stays null until stored.
 */
package com.cytadex.metroentities

import app.server.ServerIdHolder
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

class CacheEntry {
    @JvmField
    val refCount: AtomicInteger = AtomicInteger(0)

    @JvmField
    val lockAndValue: Lazy<Pair<ReentrantLock, AtomicReference<List<Pair<MetroEntityType, ServerIdHolder>>?>>>
        = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Pair(ReentrantLock(), AtomicReference(null))
        }
}

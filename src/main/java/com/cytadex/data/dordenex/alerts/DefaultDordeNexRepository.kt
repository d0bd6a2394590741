/*
 * Loads service alerts by id and shares one Deferred per id, so repeated calls can await the same
 * load. getOrCreate is given three steps: read the cache, start an async remote fetch in the
 * repository's scope, and store the new Deferred. Callers then await it, and a cancelled load is
 * dropped from the cache so that a later call starts a fresh one.
 */
package com.cytadex.data.dordenex.alerts

import androidx.collection.LruCache
import com.cytadex.core.common.util.getOrCreate
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.alerts.remote.DefaultDordeNexRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.servicealert.ServiceAlert2

internal class DefaultDordeNexRepository(
    private val scope: CoroutineScope,
    private val remoteDataSource: DefaultDordeNexRemoteDataSource
) : ServiceAlertRepository {

    private val mutex = Mutex()
    /**
     * Holds at most 50 entries, evicting the least recently used, keyed by alert id.
     */
    private val cache = LruCache<MetroEntityId /* alert.id */, Deferred<ServiceAlert2>>(50)

    override suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2 {
        Logger.log("DefaultDordeNexRepository", "getServiceAlertTask: alertId=$alertId")

        val deferred = mutex.getOrCreate(
            { cache[alertId] },
            { scope.async { remoteDataSource.getServiceAlert(alertId).let(::ServiceAlert2) } },
            { cache.put(alertId, it!!) },
        )!!
        return try {
            deferred.await()
        } catch (e: Throwable) {
            if (deferred.isCancelled) {
                // The identity check leaves alone any newer Deferred that another caller has
                // already stored for the same id.
                mutex.withLock { if (cache[alertId] === deferred) cache.remove(alertId) }
            }
            throw e
        }
    }
}

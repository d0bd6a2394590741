/*
 * Shares one pending remote lookup per key among all callers, so repeated or concurrent requests
 * for the same forward query or coordinate await a single result. Each lookup runs as a Deferred
 * started in the process scope and held in an LRU cache of 100 entries, one cache for forward
 * queries and one for coordinates. Successful results stay until the cache evicts them, while
 * failed ones remove themselves, so the next call starts a new request.
 */
package com.cytadex.data.geo

import androidx.collection.LruCache
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.geo.remote.DefaultForwardGeocodingRemoteDataSource
import com.cytadex.data.geo.remote.DefaultReverseGeocodingRemoteDataSource
import geocoding.GeocodingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class DefaultGeocodingRepository(
    private val processScope: CoroutineScope,
    private val forwardGeocodingRemoteDataSource: DefaultForwardGeocodingRemoteDataSource,
    private val reverseGeocodingRemoteDataSource: DefaultReverseGeocodingRemoteDataSource
) : GeocodingRepository {

    /** In-memory caches for geocoding results */
    private val forwardCache = LruCache<String, Deferred<GeocodingResult>>(100)
    private val reverseCache = LruCache<LatLonE6, Deferred<GeocodingResult>>(100)

    override suspend fun getForwardGeocodingResult(metroId: String, addressName: String): GeocodingResult {
        // The key joins both inputs with an underscore, so metroId "m1" and addressName "Main St"
        // give "m1_Main St".
        val cacheKey = "${metroId}_$addressName"
        return forwardCache.getOrPut(cacheKey) {
            forwardGeocodingRemoteDataSource.getForwardGeocodingResult(metroId, addressName)
        }.await()
    }

    override suspend fun getReverseGeocodingResult(coordinates: LatLonE6): GeocodingResult =
        reverseCache.getOrPut(coordinates) {
            reverseGeocodingRemoteDataSource.getReverseGeocodingResult(coordinates)
        }.await()

    /**
     * Returns the cached Deferred when present, otherwise starts one. The lock on the cache
     * ensures two racing callers cannot both start a request for the same key.
     */
    fun <K : Any> LruCache<K, Deferred<GeocodingResult>>.getOrPut(
        key: K,
        mapping: suspend () -> GeocodingResult
    ): Deferred<GeocodingResult> {
        // First check without synchronization
        get(key)?.let { return it }
        
        // Use synchronized block with double-checked locking pattern
        synchronized(this) {
            // Check again inside synchronized block
            var value = get(key)
            if (value == null) {
                // The request runs in processScope, not in the caller's scope, so a caller that
                // stops waiting does not cancel the shared request the other callers are awaiting.
                value = processScope.async {
                    mapping()
                }
                put(key, value)
                // A failed request is dropped, so a later call for the key asks again.
                val deferred: Deferred<GeocodingResult> = value
                deferred.invokeOnCompletion { if (it != null) synchronized(this) { if (get(key) === deferred) remove(key) } }
            }
            return value
        }
    }
}

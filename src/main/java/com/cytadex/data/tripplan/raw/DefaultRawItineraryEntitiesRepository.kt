/*
 * Collects raw itinerary entities per request id in memory, persists a request's collected list
 * through the local data source, and answers reads from memory, a cache of persisted batches, or
 * the local data source. Every operation first takes a Mutex for its request id, so operations on
 * one request id run one at a time. Each of the three maps is guarded by synchronizing on the map
 * itself.
 */
package com.cytadex.data.tripplan.raw

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import com.cytadex.data.tripplan.raw.local.RawItineraryEntitiesLocalDataSource
import app.itinerary.raw.MutableRawItineraryEntities
import app.itinerary.raw.RawItineraryEntities
import app.itinerary.raw.RawItineraryEntity
import java.util.LinkedList
import kotlinx.coroutines.sync.Mutex

internal class DefaultRawItineraryEntitiesRepository(private val rawItineraryEntitiesLocalDataSource: RawItineraryEntitiesLocalDataSource) : RawItineraryEntitiesRepository {

    // One lock per request id; the map itself is guarded by synchronizing on it
    private val mutexes = MutableScatterMap<String, Mutex>()
    /**
     * Entities still being collected, keyed by request id; an entry is removed once it is
     * persisted.
     */
    private val entries = mutableScatterMapOf<String, MutableRawItineraryEntities>()
    /**
     * Batches that were persisted or loaded from the local data source, checked by reads before
     * the data source is queried.
     */
    private val persistedEntities = mutableScatterMapOf<String, RawItineraryEntities>()

    override suspend fun addRawItineraryEntity(entity: RawItineraryEntity, replace: Boolean) {
        val requestId = entity.requestId
        // getOrPut creates the lock the first time a request id is seen; the other two methods get
        // their lock the same way.
        val mutex = synchronized(mutexes) { mutexes.getOrPut(requestId) { Mutex() } }
        mutex.lock()
        try {
            val entities = synchronized(entries) {
                entries.getOrPut(requestId) { MutableRawItineraryEntities(requestId, LinkedList()) }
            }.entities
            // When replace is true, the first entity with the same id is overwritten in place.
            // Otherwise, or when indexOfFirst finds no match and returns -1, the entity is
            // appended, so ids can repeat when replace is false.
            val oldEntityIndex = if (replace) entities.indexOfFirst { it.id == entity.id } else -1
            when {
                oldEntityIndex >= 0 -> {
                    entities[oldEntityIndex] = entity
                }
                else -> {
                    entities.add(entity)
                }
            }
        } finally {
            // Unlocking in finally keeps the request id usable after an exception.
            mutex.unlock(null)
        }
    }

    override suspend fun persistRawItineraryEntities(requestId: String): RawItineraryEntities? {
        val mutex = synchronized(mutexes) { mutexes.getOrPut(requestId) { Mutex() } }
        mutex.lock()
        try {
            // Returns null without calling the data source when nothing was collected; after
            // removal, a later add for this id starts a new empty list.
            return synchronized(entries) { entries.remove(requestId) }
                ?.let { mutableEntities ->
                    RawItineraryEntities(requestId, mutableEntities.entities)
                        .also { entities ->
                            rawItineraryEntitiesLocalDataSource.setRawItineraryEntities(entities)
                            synchronized(persistedEntities) { persistedEntities[requestId] = entities }
                        }
                }
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun getRawItineraryEntities(requestId: String): RawItineraryEntities? {
        val mutex = synchronized(mutexes) { mutexes.getOrPut(requestId) { Mutex() } }
        mutex.lock()
        try {
            // In-progress entities come first, copied with toList so later adds don't change the
            // returned list; then the cache, then the data source, whose result is cached.
            return synchronized(entries) { entries[requestId] }
                ?.let { RawItineraryEntities(requestId, it.entities.toList()) }
                ?: synchronized(persistedEntities) { persistedEntities[requestId] }
                ?: rawItineraryEntitiesLocalDataSource.getRawItineraryEntities(requestId)
                    ?.also { synchronized(persistedEntities) { persistedEntities[it.requestId] = it } }
        } finally {
            mutex.unlock()
        }
    }
}

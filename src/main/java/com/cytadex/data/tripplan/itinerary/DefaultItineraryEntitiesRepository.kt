/*
 * Buffers itinerary entities in memory per key and moves them into a stored snapshot.
 * addItineraryEntity appends to, or replaces within, the key's pending bucket.
 * getItineraryEntities answers from that bucket first, then from the cached snapshot, and finally
 * from the key's data store, caching what it loads. persistItineraryEntities takes the bucket out,
 * saves it and caches the result. A per-key Mutex orders all three calls on a key, and
 * synchronized blocks guard each shared map.
 */
package com.cytadex.data.tripplan.itinerary

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf

import com.cytadex.data.tripplan.itinerary.local.DefaultItineraryEntitiesLocalDataSource

import entities.ItineraryEntity
import entities.ItineraryEntityBucket
import entities.ItineraryEntitySnapshot

import java.util.LinkedList

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.sync.Mutex

internal class DefaultItineraryEntitiesRepository(
    private val itineraryEntitiesLocalDataSource: DefaultItineraryEntitiesLocalDataSource,
) : ItineraryEntitiesRepository {

    // One lock per itinerary key serialises all work on that key's entities.
    private val locks: MutableScatterMap<String, Mutex> = MutableScatterMap()
    private val entityBuckets: MutableScatterMap<String, ItineraryEntityBucket> = mutableScatterMapOf()
    private val snapshots: MutableScatterMap<String, ItineraryEntitySnapshot> = mutableScatterMapOf()

    override suspend fun addItineraryEntity(entity: ItineraryEntity, replace: Boolean) {
        val key = entity.key
        // The key's Mutex is made on first use and kept in the map afterwards, so later calls for
        // that key wait on the same lock.
        val lock = synchronized(locks) { locks.getOrPut(key) { Mutex() } }
        lock.lock(null)
        try {
            val bucket = synchronized(entityBuckets) {
                entityBuckets[key]
                    ?: ItineraryEntityBucket(key, LinkedList()).also { entityBuckets[key] = it }
            }
            val entities = bucket.entities
            // Only the first entity with a matching id is replaced; with replace false, or no
            // match, the entity is appended, so ids may repeat.
            val existingIndex = if (replace) entities.indexOfFirst { it.id == entity.id } else -1
            if (existingIndex >= 0) {
                entities[existingIndex] = entity
            } else {
                entities.add(entity)
            }
        } finally {
            lock.unlock(null)
        }
    }

    override suspend fun getItineraryEntities(key: String): ItineraryEntitySnapshot? {
        val lock = synchronized(locks) { locks.getOrPut(key) { Mutex() } }
        lock.lock(null)
        try {
            // A pending bucket takes precedence over any stored snapshot; toList hands out a copy,
            // so later adds do not change it.
            synchronized(entityBuckets) { entityBuckets[key] }?.let { bucket ->
                return ItineraryEntitySnapshot(key, bucket.entities.toList())
            }
            synchronized(snapshots) { snapshots[key] }?.let { return it }
            // first() waits for the store's first emission; a null result is not cached, so the
            // next call reads the store again.
            val snapshot = itineraryEntitiesLocalDataSource.dataStoreProvider.getStore(key).data.first()
            if (snapshot != null) synchronized(snapshots) { snapshots[snapshot.key] = snapshot }
            return snapshot
        } finally {
            lock.unlock(null)
        }
    }

    override suspend fun persistItineraryEntities(key: String): ItineraryEntitySnapshot? {
        val lock = synchronized(locks) { locks.getOrPut(key) { Mutex() } }
        lock.lock(null)
        try {
            // With the bucket removed, the next add starts an empty one; null means nothing was
            // added since the last persist.
            val bucket = synchronized(entityBuckets) { entityBuckets.remove(key) }
                ?: return null
            val snapshot = ItineraryEntitySnapshot(key, bucket.entities)
            itineraryEntitiesLocalDataSource.saveItineraryEntities(snapshot)
            synchronized(snapshots) { snapshots[snapshot.key] = snapshot }
            return snapshot
        } finally {
            lock.unlock(null)
        }
    }
}

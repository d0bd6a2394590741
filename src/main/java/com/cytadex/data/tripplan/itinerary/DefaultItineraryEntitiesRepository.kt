package com.cytadex.data.tripplan.itinerary

import androidx.collection.h0_2
import androidx.collection.n0_2

import com.cytadex.data.tripplan.itinerary.local.DefaultItineraryEntitiesLocalDataSource

import entities.ItineraryEntity
import entities.ItineraryEntityBucket
import entities.ItineraryEntitySnapshot

import java.util.LinkedList

import kotlinx.coroutines.flow.first

import sync.EntityLock
import sync.newEntityLock

/**
 * Entities wait in per-key memory buckets. Reads fall back to cached snapshots, then to the local
 * data store.
 */
internal class DefaultItineraryEntitiesRepository(
    private val itineraryEntitiesLocalDataSource: DefaultItineraryEntitiesLocalDataSource,
) : ItineraryEntitiesRepository {

    // One lock per itinerary key serialises all work on that key's entities.
    private val locks: h0_2<String, EntityLock> = h0_2()
    private val entityBuckets: h0_2<String, ItineraryEntityBucket> = n0_2.b()
    private val snapshots: h0_2<String, ItineraryEntitySnapshot> = n0_2.b()

    override suspend fun addItineraryEntity(entity: ItineraryEntity, replace: Boolean) {
        val key = entity.key
        // Creating the lock inside synchronized(locks) makes concurrent callers for one key share
        // a single lock.
        val lock = synchronized(locks) { locks.d(key) ?: newEntityLock().also { locks.n(key, it) } }
        lock.lock(null)
        try {
            val bucket = entityBuckets.d(key)
                ?: ItineraryEntityBucket(key, LinkedList()).also { entityBuckets.n(key, it) }
            val entities = bucket.entities
            // Without replace, an entity whose id is already present is appended as a duplicate.
            // With replace, only the first match is overwritten.
            val existingIndex = if (replace) entities.indexOfFirst { it.id == entity.id } else -1
            if (existingIndex >= 0) {
                entities[existingIndex] = entity
            } else {
                entities.add(entity)
            }
        } finally {
            // Unlocking in finally keeps a thrown exception from leaving the key locked.
            lock.unlock(null)
        }
    }

    override suspend fun getItineraryEntities(key: String): ItineraryEntitySnapshot? {
        val lock = synchronized(locks) { locks.d(key) ?: newEntityLock().also { locks.n(key, it) } }
        lock.lock(null)
        try {
            // Unpersisted in-memory entities take priority. toList hands back a list that later
            // adds won't change.
            entityBuckets.d(key)?.let { bucket ->
                return ItineraryEntitySnapshot(key, bucket.entities.toList())
            }
            snapshots.d(key)?.let { return it }
            // Only the first emission is read. A null result is not cached, so the next call reads
            // the store again.
            val snapshot = itineraryEntitiesLocalDataSource.dataStoreProvider.getDataStore(key).data.first()
            if (snapshot != null) snapshots.n(snapshot.key, snapshot)
            return snapshot
        } finally {
            lock.unlock(null)
        }
    }

    override suspend fun persistItineraryEntities(key: String): ItineraryEntitySnapshot? {
        val lock = synchronized(locks) { locks.d(key) ?: newEntityLock().also { locks.n(key, it) } }
        lock.lock(null)
        try {
            val bucket = entityBuckets.l(key)
                ?: return null
            val snapshot = ItineraryEntitySnapshot(key, bucket.entities)
            itineraryEntitiesLocalDataSource.saveItineraryEntities(snapshot)
            // Cached so later reads for this key can skip the data store.
            snapshots.n(snapshot.key, snapshot)
            return snapshot
        } finally {
            lock.unlock(null)
        }
    }
}

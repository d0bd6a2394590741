package com.cytadex.data.tripplan.itinerary

import androidx.collection.MutableScatterMap
import com.cytadex.data.tripplan.itinerary.utils.ItineraryConverter
import com.cytadex.data.tripplan.itinerary.utils.ItineraryDataCollector
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.raw.RawItineraryEntitiesRepository
import app.tripplan.itinerary.Itinerary2
import kotlinx.coroutines.sync.Mutex

/**
 * Default implementation of [ItineraryEntityStore].
 *
 * This repository retrieves itinerary entities from [ItineraryEntitiesRepository], matches them with their raw
 * entities from [RawItineraryEntitiesRepository] and enriches them with additional data provided by
 * [ItineraryDataCollector] to produce complete [Itinerary2] objects.
 *
 * The implementation uses internal caches for both single itineraries and complete section responses.
 * Each lookup is serialized by a [Mutex] kept per itinerary id or per section query.
 */
internal class DefaultItinerariesRepository(
    private val itineraryEntitiesRepository: ItineraryEntitiesRepository,
    private val rawItineraryEntitiesRepository: RawItineraryEntitiesRepository,
    private val itineraryDataCollector: ItineraryDataCollector,
    private val itineraryEntityConverter: ItineraryConverter,
) : ItineraryEntityStore {

    private val itineraryMutexes = MutableScatterMap<Any, Mutex>()
    private val sectionItinerariesCache = MutableScatterMap<Pair<String, String>, List<Itinerary2>>()
    private val itineraryCache = MutableScatterMap<ItineraryId, Itinerary2>()

    override suspend fun getItinerary(id: ItineraryId): Itinerary2? {
        // Creating and registering the Mutex inside one synchronized block means concurrent
        // callers for the same id share a single lock.
        val lock = synchronized(itineraryMutexes) {
            itineraryMutexes.getOrPut(id) { Mutex() }
        }
        // The lock is taken before the try, so the finally only unlocks a lock this call actually
        // holds.
        lock.lock()
        return try {
            // The cache is checked under the lock so that concurrent callers for one id build it
            // once. This early return still passes through the finally.
            synchronized(itineraryCache) { itineraryCache[id] }?.let { return it }

            val rawTripSections = itineraryEntitiesRepository.getItineraryEntities(id.requestId)
                ?: return null

            // The itinerary entity matching the requested id.
            val itineraryEntity = rawTripSections.entities.firstOrNull { it.id == id.id }
                ?: return null

            // The raw entity matching the requested id.
            val itineraryRawEntity = rawItineraryEntitiesRepository.getRawItineraryEntities(id.requestId)
                ?.entities
                ?.firstOrNull { it.id == id.id }
                ?: return null

            val itineraryData = itineraryDataCollector.collect(itineraryEntity)
            val itinerary = itineraryEntityConverter.convert(itineraryEntity, itineraryData, itineraryRawEntity)
            // Only successful results are stored; a null outcome is retried on the next call.
            synchronized(itineraryCache) { itineraryCache[id] = itinerary }
            itinerary
        } finally {
            lock.unlock()
        }
    }

    override suspend fun getItinerariesBySection(requestId: String, sectionId: String): List<Itinerary2>? {
        val rawSectionsKey = requestId to sectionId
        // Section locks share the map with itinerary locks, keyed by the (requestId, sectionId) pair.
        val lock = synchronized(itineraryMutexes) {
            itineraryMutexes.getOrPut(rawSectionsKey) { Mutex() }
        }
        lock.lock()
        return try {
            synchronized(sectionItinerariesCache) { sectionItinerariesCache[rawSectionsKey] }?.let { return it }
            val itinerariesRawResult = itineraryEntitiesRepository.getItineraryEntities(requestId)
                ?: return null
            val rawItineraryEntitiesResult = rawItineraryEntitiesRepository.getRawItineraryEntities(requestId)
                ?: return null

            // Entities with no raw counterpart are dropped instead of failing the section. The
            // capacity is the unfiltered count, an upper bound.
            val itineraries = itinerariesRawResult.entities
                .asSequence()
                .filter { it.version == sectionId }
                .mapNotNullTo(ArrayList(itinerariesRawResult.entities.size)) { itineraryEntity ->
                    val itineraryData = itineraryDataCollector.collect(itineraryEntity)
                    val itineraryRawEntity = rawItineraryEntitiesResult.entities.firstOrNull { it.id == itineraryEntity.id }
                        ?: return@mapNotNullTo null
                    itineraryEntityConverter.convert(itineraryEntity, itineraryData, itineraryRawEntity)
                }

            // An empty list is cached as well; only a null repository result is not.
            synchronized(sectionItinerariesCache) { sectionItinerariesCache[rawSectionsKey] = itineraries }
            itineraries
        } finally {
            lock.unlock()
        }
    }

    /**
     * Ids are resolved one after another. Any missing id throws IllegalStateException, and an
     * empty list gives an empty result.
     */
    override suspend fun getItineraries(ids: List<ItineraryId>): List<Itinerary2> {
        return ids.map { id ->
            getItinerary(id) ?: error("Itinerary not found: id=$id")
        }
    }
}

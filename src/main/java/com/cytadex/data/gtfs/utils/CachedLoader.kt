package com.cytadex.data.gtfs.utils

import com.cytadex.metroentities.MetroEntityType
import transit.metro.Identifiable
import transit.metro.TransitLineElement

/**
 * Loads the [D] models of one [MetroEntityType] by id: from the cache first, then the [E] entities
 * stored in the GTFS database, then, for ids the cache still lacks, the [E] entities [syncEntities]
 * fetches from the server and stores; each is converted and put in the cache. Ids found nowhere are
 * absent from the result, and a model that covers several of the ids (a line group for its lines)
 * is in it once.
 */
class CachedLoader<E : Identifiable, D : TransitLineElement>(
    val type: MetroEntityType,
    private val populateFromCache: suspend (metroId: String, metroRevision: String, metroLanguage: String, key: String) -> D?,
    private val loadEntities: suspend (metroId: String, metroRevision: String, metroLanguage: String, entityIds: Set<String>) -> Collection<E>,
    private val transform: suspend (E) -> D,
    private val populateToCache: suspend (D) -> Unit,
    private val syncEntities: (suspend (metroId: String, metroRevision: String, metroLanguage: String, entityIds: Set<String>) -> Collection<E>)? = null,
) {
    suspend fun load(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>): Collection<D> {
        val result = LinkedHashSet<D>(ids.size)
        val missingIds = HashSet<String>()
        for (id in ids) {
            val cached = populateFromCache(metroId, metroRevision, metroLanguage, id)
            if (cached != null) result.add(cached) else missingIds.add(id)
        }
        if (missingIds.isEmpty()) return result
        for (entity in loadEntities(metroId, metroRevision, metroLanguage, missingIds)) {
            result.add(transform(entity).also { populateToCache(it) })
        }
        if (syncEntities == null) return result
        // The cache now holds what the database gave, under every id each model covers.
        val unsyncedIds = missingIds.filterTo(HashSet()) { populateFromCache(metroId, metroRevision, metroLanguage, it) == null }
        if (unsyncedIds.isEmpty()) return result
        for (entity in syncEntities(metroId, metroRevision, metroLanguage, unsyncedIds)) {
            result.add(transform(entity).also { populateToCache(it) })
        }
        return result
    }
}

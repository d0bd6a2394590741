package com.cytadex.data.gtfs.utils

import transit.metro.TransitLineElement

internal class GtfsDataConverter<I : TransitLineElement, O : TransitLineElement>(
    private val populateFromCache: suspend (metroId: String, metroRevision: String, metroLanguage: String, id: String) -> O?,
    private val populateToCache: suspend (O) -> Unit,
    private val load: suspend (metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>) -> Collection<I>,
    private val transform: suspend (I) -> O,
) {
    /**
     * Resolve the [ids] from the cache, then load the remaining ones, convert them from [I] to [O]
     * and put the converted entities in the cache.
     *
     * @return the cached and the converted entities
     */
    suspend fun convert(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): Collection<O> {
        // The capacity assumes each requested id yields at most one entity.
        val collection = ArrayList<O>(ids.size)

        // a copy of the ids from which the ids of the cached entities are removed
        val mutableIds = HashSet(ids)

        // Resolve the requested ids from the cache
        ids.forEach { id ->
            val cachedEntity = populateFromCache(metroId, metroRevision, metroLanguage, id)

            // This removes the cached entity's own id, not the requested id. If the two differ,
            // the requested id stays in the set and is loaded again.
            cachedEntity?.run { mutableIds.remove(this.id) }
            cachedEntity?.run(collection::add)
        }

        // Only ids missing from the cache are loaded. This is an empty set when every id was
        // cached. Each loaded entity is put in the cache before it is added to the result.
        load(metroId, metroRevision, metroLanguage, mutableIds).forEach { entity ->
            val element = transform(entity).also { populateToCache(it) }

            // Ids still left in mutableIds had no loaded entity and are simply absent from the
            // result.
            mutableIds.remove(element.id)
            collection.add(element)
        }

        return collection
    }
}

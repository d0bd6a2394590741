package com.cytadex.data.gtfs.collection

import androidx.collection.ArrayMap
import com.cytadex.core.model.metro.MetroEntityId
import kotlinx.coroutines.Deferred
import transit.metro.TransitLineElement

/**
 * Generic data-collection layer that groups metro elements by metro id.
 *
 * This implementation uses a [resolver] method to retrieve data from a given metro, and
 * a metro information map, containing a [Deferred] with the required metro information.
 * The metro information is a [Pair] of the metro revision and the language passed to the [resolver].
 *
 * The generic implementation allows sharing the metro entities flow control between different types of resolvers,
 * such as transit patterns, transit stops, transit types and others.
 *
 * @param ids The requested ids, indexed by metro id.
 * @param metroRevisionInfo The [Deferred] metro revision information, indexed by metro id.
 * @param resolver The function that fetches the entities of a single metro.
 */
internal class ResolveMetroEntities<T : TransitLineElement>(
    private val ids: Map<String, Set<String>>,
    private val metroRevisionInfo: Map<String, Deferred<Pair<String, String>?>>,
    private val resolver: suspend (
        metroId: String, metroRevision: String, language: String,
        entityIds: Set<String>
    ) -> Collection<T>,
) {
    /**
     * Iterate the parameter [ids] that is grouped by metro id on top,
     * and retrieve metro revision information from [metroRevisionInfo]
     * that contains [Deferred] objects indexed by metro id.
     *
     * @throws NoSuchElementException if no metro revision information is available for a metro id.
     */
    suspend operator fun invoke(): Map<MetroEntityId, T> {
        // Returning early skips allocation and awaits no deferred metro information.
        if (ids.isEmpty()) return emptyMap()
        // Capacity is the total number of requested ids, e.g. {A: {1, 2}, B: {3}} gives 3; the
        // result may hold fewer.
        val elements = ArrayMap<MetroEntityId, T>(ids.values.sumOf { it.size })

        for ((metroId, entityIds) in ids) {
            // A missing entry and a deferred that completes with null both throw; metros are
            // awaited one after another.
            val (metroRevision, language) = metroRevisionInfo[metroId]?.await() ?:
                throw NoSuchElementException("Metro revision information not found for metro id:$metroId")

            // Keys come from each returned element, not from the request; a repeated key keeps the
            // last element.
            resolver.invoke(metroId, metroRevision, language, entityIds).associateBy {
                MetroEntityId(it.metroId, it.id)
            }.also { elements += it }
        }

        return elements
    }
}

/*
 * Serves transit agencies for one metro, revision and language by building that metro's whole
 * agency list from its metro data, caching the list, and then picking agencies by id from it. Each
 * agency's transit type is resolved through the transit type repository while the list is built.
 * Both lookup methods use the same cache key and mutex, so whichever runs first fills the entry
 * the other then reads.
 */
package com.cytadex.data.gtfs.transitagency

import androidx.collection.MutableScatterMap
import coroutines.runCoroutine
import com.cytadex.core.common.util.getOrCreate
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.utils.getEntities
import com.cytadex.data.gtfs.utils.putEntities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import transit.metro.TransitAgency2 as TransitAgency
import transit.metro.TransitAgencyEntity

class DefaultTransitAgencyRepository(
    private val scope: CoroutineScope,
    private val metroDataRepository: MetroDataRepository,
    private val transitTypeRepository: TransitTypeRepository,
) : TransitAgencyRepository {

    /**
     * One lock for the whole cache, shared by both lookups whatever the metro key.
     */
    private val mutex = Mutex()

    // Agencies of each metro, revision and language, built once under the mutex.
    private val cache = MutableScatterMap<String, List<TransitAgency>>(20)

    /**
     * Copies the entity fields and resolves its transit type with the same metro id, revision and
     * language; the !! throws if that type is not found.
     */
    private suspend fun asTransitAgency(entity: TransitAgencyEntity) = TransitAgency(
        metroId = entity.metroId,
        metroRevision = entity.metroRevision,
        metroLanguage = entity.metroLanguage,
        id = entity.id,
        transitType = transitTypeRepository.getTransitType(
            entity.metroId,
            entity.metroRevision,
            entity.metroLanguage,
            entity.transitTypeId,
        )!!,
        name = entity.name,
        icon = entity.icon,
    )

    override suspend fun getTransitAgency(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        id: String
    ): TransitAgency {
        val transitAgencies = scope.runCoroutine {
            // The cache lookup, the build from metro data and the store all run through the mutex;
            // missing metro data or a null result throws at the !! assertions.
            mutex.getOrCreate(
                fetch = { cache.getEntities(metroId, metroRevision, metroLanguage) },
                create = {
                    val metroData = metroDataRepository.getMetroData(
                        metroId = metroId,
                        metroRevision = metroRevision,
                        metroLanguage = metroLanguage
                    )
                    metroData!!.agencies.map { asTransitAgency(it) }
                },
                store = { cache.putEntities(metroId, metroRevision, metroLanguage, it!!) }
            )!!
        }
        // Throws NoSuchElementException when no cached agency has this id.
        return transitAgencies.first { it.id == id }
    }

    override suspend fun getTransitAgencies(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>
    ): List<TransitAgency> {
        val transitAgencies = scope.runCoroutine {
            mutex.getOrCreate(
                fetch = { cache.getEntities(metroId, metroRevision, metroLanguage) },
                create = {
                    val metroData = metroDataRepository.getMetroData(
                        metroId = metroId,
                        metroRevision = metroRevision,
                        metroLanguage = metroLanguage
                    )
                    metroData!!.agencies.map { asTransitAgency(it) }
                },
                store = { cache.putEntities(metroId, metroRevision, metroLanguage, it!!) }
            )!!
        }
        // Ids with no matching agency are dropped without error, the result keeps cached list
        // order rather than set order, and an empty set yields an empty list.
        return transitAgencies.filter { it.id in ids }
    }
}

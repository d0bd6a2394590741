/*
 * Serves the transit types of a metro, identified by id, revision and language, by loading them
 * once from the metro data repository and converting each one with the application context. Every
 * lookup goes through getTransitTypes, which holds the mutex while it checks and fills the cache.
 * Two concurrent callers for the same key therefore load it only once. The filtered and
 * single-type lookups then search that cached list in memory.
 */
package com.cytadex.data.gtfs.transittype

import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultTransitTypeRepository(
    private val appContext: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val metroDataRepository: MetroDataRepository,
) : TransitTypeRepository {
    private val mutex = Mutex()
    private val transitTypesCache = mutableScatterMapOf<String, List<TransitType>>()

    override suspend fun getTransitTypes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
    ): List<TransitType> =
        scope.runCoroutine {
            mutex.withLock {
                // Cache key joins the three parts with hyphens, for example metroId "12", metroRevision
                // "88" and metroLanguage "en" give "12-88-en".
                transitTypesCache.getOrPut("$metroId-$metroRevision-$metroLanguage") {
                    // The !! throws a NullPointerException when getMetroData returns null.
                    // getOrPut stores nothing when this block throws, so the next call for the
                    // same key loads again.
                    metroDataRepository.getMetroData(metroId, metroRevision, metroLanguage)!!.transitTypes.map { it.toTransitType(appContext) }
                }
            }
        }

    /**
     * Keeps the cached order, and ids in transitTypeIds that match no type are ignored.
     */
    override suspend fun getFilteredTransitTypes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        transitTypeIds: Set<String>,
    ): List<TransitType> =
        getTransitTypes(metroId, metroRevision, metroLanguage).filter { transitType ->
            transitType.id in transitTypeIds
        }

    /**
     * Null when no type has this id.
     */
    override suspend fun getTransitType(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        transitTypeId: String,
    ): TransitType? = getTransitTypes(metroId, metroRevision, metroLanguage).firstOrNull { it.id == transitTypeId }
}

package com.cytadex.data.gtfs.bicycleprovider

import androidx.collection.MutableScatterMap
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import transit.BicycleProvider

class DefaultBicycleProviderRepository(
    val scope: CoroutineScope,
    val metroDataRepository: MetroDataRepository,
) : BicycleProviderRepository {

    val mutex = Mutex()
    val cache = MutableScatterMap<String, List<BicycleProvider>>()

    // Runs on the repository's scope; results are cached per metro and language.
    private suspend fun getBicycleProviders(
        metroId: String,
        metroRevision: String,
        language: String,
    ): List<BicycleProvider> = runCoroutine(scope) {
        // Holding the lock across the load means a missing list is built once, but it also makes
        // callers for every key wait on each other.
        mutex.withLock {
            // The key leaves out metroRevision, so whichever revision loads first for a metro and
            // language is reused for every later revision.
            val key = "$metroId:$language"
            cache.get(key) ?: run {
                val metroData = metroDataRepository.getMetroData(metroId)
                // Throws if this revision has no resources entry.
                val metroResources = metroData.metro.resources[metroRevision]!!
                val bicycleServices = metroData.services.filter {
                    it.type == TransitType.Bicycle && it.commercialMode == "Bikeshare_Station"
                }.filter {
                    metroResources.schedules.any { schedule ->
                        schedule.serviceId == it.id
                    }
                }
                coroutineScope {
                    // Providers are fetched in parallel, and results with a null first element are
                    // dropped.
                    bicycleServices.mapWithProgress(Dispatchers.Default) { service ->
                        metroDataRepository.getBicycleProvider(metroId, service.id, language)
                    }
                }.mapNotNull { it.first }
            }.also { cache.put(key, it) }
        }
    }

    /**
     * Throws NoSuchElementException when no provider in the list has this id.
     */
    override suspend fun getBicycleProvider(
        metroId: String,
        metroRevision: String,
        language: String,
        id: String,
    ): BicycleProvider = getBicycleProviders(metroId, metroRevision, language).first {
        it.id == id
    }
}

package com.cytadex.data.gtfs.bicycleprovider

import androidx.collection.MutableScatterMap
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import transit.metro.BicycleProvider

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
            // The key includes metroRevision, so each revision of a metro and language is loaded
            // separately.
            val key = "$metroId:$metroRevision:$language"
            cache.get(key) ?: run {
                // The providers are those the metro data lists for this revision and language.
                metroDataRepository.getMetroData(metroId, metroRevision, language)!!.bicycleProviders.map {
                    BicycleProvider(it.metroId, it.metroRevision, it.metroLanguage, it.id, it.name, it.icon,
                        it.primaryColor, it.secondaryColor, it.isRealTimeSupported)
                }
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

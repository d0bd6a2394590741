/*
 * Pairs a metro's first emitted revision info with the user's stored language key for that metro.
 */
package com.cytadex.data.gtfs.collection

import kotlinx.coroutines.flow.first

internal class MetroRevisionInfoFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    /**
     * Fetch the metro revision and the metro's language key
     */
    suspend operator fun invoke(metroId: String) =
        repository.metroRevisionInfoRepository.getMetroRevisionInfo(metroId).first().let { metroRevisionInfo ->
            val languageKey = repository.userPreferencesRepository.getMetroLanguageKey(metroRevisionInfo.metroId)
            // Revision comes first in the returned pair; the key lookup above uses the emitted
            // info's metroId rather than the argument, and first() throws if the flow emits
            // nothing.
            metroRevisionInfo.metroRevision to languageKey
        }
}

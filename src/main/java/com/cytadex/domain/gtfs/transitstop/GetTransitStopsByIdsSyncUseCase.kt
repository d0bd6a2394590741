package com.cytadex.domain.gtfs.transitstop

import android.content.Context
import dagger.hilt.EntryPoints
import transit.metro.GtfsDataProvider
import transit.metro.TransitStop as TransitStop2
import kotlinx.coroutines.runBlocking

/**
 * Blocking variant for callers that cannot suspend.
 */
class GetTransitStopsByIdsSyncUseCase {

    /**
     * Synchronously retrieves a set of transit stops based on their IDs ([stopIds]).
     *
     * @param context A [Context] instance to access the [GtfsDataProvider] and its transit stop store.
     * @param metroId The ID of the metro area.
     * @param metroRevision The revision of the metro area.
     * @param stopIds The IDs of the transit stops to retrieve.
     * @return A map where the keys are the stop IDs and the values are the corresponding [TransitStop2] objects.
     */
    operator fun invoke(
        context: Context,
        metroId: String,
        metroRevision: String,
        stopIds: Set<String>,
    ): Map<String, TransitStop2> = runBlocking {
        // runBlocking holds the calling thread until both store reads finish.
        val transitStopRepository = EntryPoints.get(context, GtfsDataProvider::class.java).transitStopStore

        // The language is the user's stored choice for this metro, so identical ids can return
        // differently localized stops.
        val metroLanguage = EntryPoints.get(context, GtfsDataProvider::class.java).userPreferencesStore.getMetroLanguageKey(metroId)

        // Ids with no matching stop are absent from the map; a duplicate id keeps the last stop
        // returned.
        transitStopRepository
            .getTransitStops(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                stopIds = stopIds,
            )
            .associateBy { it.id }
    }
}

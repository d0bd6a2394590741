package com.cytadex.data.gtfs.bicyclestop

import transit.metro.BicycleStop

/*
Retrieves bicycle stops, caching them in memory and in the local database
 for later reuse.
 */
public interface BicycleStopRepository {
    /** Retrieves a set of bicycle stops using the provided metro ID, metro revision and metro language. */
    suspend fun getBicycleStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        bicycleStopIds: Set<String>
    ): Collection<BicycleStop>
}

package com.cytadex.data.gtfs.collection

/**
 * This class holds all the repositories that are related to the GTFS model and provides
 * a simple include to fetch lines, specific line (from a map), agencies, transit types etc.
 */
interface GtfsDataCollectionRepository {

    /**
     * @param request The request for the current metro
     * @return An object that holds all relevant GTFS data maps.
     */
    suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest): GtfsDataMaps
}

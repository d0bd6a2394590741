package com.cytadex.data.gtfs.transittype

import com.cytadex.data.gtfs.TransitType

interface TransitTypeRepository {
    suspend fun getTransitTypes(
        metroId: String,
        language: String,
        region: String,
    ): List<TransitType>

    suspend fun getFilteredTransitTypes(
        metroId: String,
        language: String,
        region: String,
        transitTypeIds: Set<String>,
    ): List<TransitType>

    /**
     * The nullable result lets implementations report an id with no matching transit type. Callers
     * must handle null.
     */
    suspend fun getTransitType(
        metroId: String,
        language: String,
        region: String,
        transitTypeId: String,
    ): TransitType?
}

/*
 * Declares lookups of the transit types of one metro, given by id, revision and language, as the
 * whole list, as the types whose ids are in a set, or as a single type that may be absent.
 */
package com.cytadex.data.gtfs.transittype

import com.cytadex.data.gtfs.TransitType

interface TransitTypeRepository {
    suspend fun getTransitTypes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
    ): List<TransitType>

    suspend fun getFilteredTransitTypes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        transitTypeIds: Set<String>,
    ): List<TransitType>

    suspend fun getTransitType(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        transitTypeId: String,
    ): TransitType?
}

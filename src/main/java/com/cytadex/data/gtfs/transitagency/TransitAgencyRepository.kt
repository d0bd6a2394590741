/*
 * Contract for looking up transit agencies of one metro revision and language, singly by id or for
 * a set of ids.
 */
package com.cytadex.data.gtfs.transitagency

import transit.metro.TransitAgency2 as TransitAgency

interface TransitAgencyRepository {

    suspend fun getTransitAgency(metroId: String, metroRevision: String, metroLanguage: String, id: String): TransitAgency

    suspend fun getTransitAgencies(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>): List<TransitAgency>
}

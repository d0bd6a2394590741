/*
 * A suspending lookup of transit lines by id, scoped to a metro id, revision and language.
 */
package com.cytadex.data.gtfs.transitline

import transit.metro.TransitLine2 as TransitLine

interface TransitLineRepository {
    suspend fun getTransitLines(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): Collection<TransitLine>
}

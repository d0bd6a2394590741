package com.cytadex.data.gtfs.metrodata

/**
 * Interim piece: a metro's data comes from the server's metro area answer, which is not in the
 * sources, so DefaultMetroDataRepository is out of the build and every lookup fails saying so.
 * The transit types and line templates repositories report that failure. Replaced by
 * DefaultMetroDataRepository when that answer comes in.
 */
class InterimMetroDataRepository : MetroDataRepository {
    override suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String): MetroData =
        throw UnsupportedOperationException(
            "The metro data answer is not in the sources (metro $metroId, revision $metroRevision, language $metroLanguage)"
        )
}

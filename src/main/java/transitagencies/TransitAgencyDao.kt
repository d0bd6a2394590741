package transitagencies

import transit.metro.TransitAgencyEntity

/**
 * The transit_agencies table of the GTFS database: a metro's agencies per revision and language.
 */
interface TransitAgencyDao {

    suspend fun loadAgencies(metroId: String, metroRevision: String, metroLanguage: String): List<TransitAgencyEntity>

    suspend fun insertAgencies(agencies: List<TransitAgencyEntity>)
}

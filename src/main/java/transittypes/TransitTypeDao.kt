package transittypes

import com.cytadex.data.gtfs.MetroTransitType

/**
 * The transit_types table of the GTFS database: a metro's transit types per revision and language.
 */
interface TransitTypeDao {

    /** The types of the metro at this revision and language, in the metro's order. */
    suspend fun loadTransitTypes(metroId: String, metroRevision: String, metroLanguage: String): List<MetroTransitType>

    suspend fun insertTransitTypes(transitTypes: List<MetroTransitType>)
}

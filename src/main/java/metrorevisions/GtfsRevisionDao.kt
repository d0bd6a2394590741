package metrorevisions

import kotlinx.coroutines.flow.Flow
import transit.metro.MetroRevisionInfo

/**
 * The metro_revisions table: one row per metro, its current revision and the one before it.
 */
interface GtfsRevisionDao {

    /** The stored revision of the metro, again on every change of the table; null while none is stored. */
    fun observeMetroRevision(metroId: String): Flow<MetroRevisionInfo?>

    /** Stores [metroRevision] as the metro's current revision, keeping the one it replaces as the previous one. */
    suspend fun updateMetroRevision(metroId: String, metroRevision: String)

    /** Every stored metro revision row, one per metro. */
    suspend fun getAllRevisions(): List<MetroRevisionInfo>

    /**
     * Deletes, for each metro of [metroToRevisions], the GTFS data of every revision that is not in
     * its set; metros that are not in the map are left as they are.
     */
    suspend fun cleanMetroRevisions(metroToRevisions: Map<String, Set<String>>)
}

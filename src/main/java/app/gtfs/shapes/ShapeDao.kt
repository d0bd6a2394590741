/*
 * Declares the Room access contract for shape polylines keyed by metro id, revision, language and
 * shape id. It supports bulk upserts, pruning a metro's unlisted revisions, and fetching chosen
 * shapes.
 */
package app.gtfs.shapes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import transit.metro.ShapeEntity

@Dao
interface ShapeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShapes(entities: Collection<ShapeEntity>)

    /**
     * Removes every row of the given metro whose revision is absent from the list of revisions to
     * keep.
     */
    @Query("DELETE FROM shapes WHERE metro_id = :metroId AND metro_revision NOT IN (:metroRevisions)")
    suspend fun deleteOtherRevisions(metroId : String, metroRevisions: Collection<String>)

    @Query("SELECT * FROM shapes WHERE metro_id = :metroId AND metro_revision = :metroRevision AND metro_language = :metroLanguage AND id IN (:ids)")
    suspend fun getShapes(metroId : String, metroRevision: String, metroLanguage : String, ids: Set<String>): List<ShapeEntity>
}

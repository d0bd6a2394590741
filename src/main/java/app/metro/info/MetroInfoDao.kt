/*
 * Declares the Room queries for the `metro_info` table. The table is keyed by metro id, revision
 * and language, and these methods insert, prune and look up rows by those columns.
 */
package app.metro.info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import transit.metro.MetroInfoEntity

/**
 * Provide access to the MetroInfo table
 */
@Dao
interface MetroInfoDao {

    /**
     * With `REPLACE`, a row that clashes on a unique key is removed and the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(metroInfo: MetroInfoEntity)

    /**
     * Keeps only the listed revisions of one metro. Rows of other metros are never touched.
     */
    @Query("DELETE FROM metro_info WHERE metro_id = :id AND metro_revision NOT IN (:revisions)")
    suspend fun deleteOtherRevisions(id: String, revisions: Collection<String>)

    @Query("SELECT * FROM metro_info WHERE metro_id = :id AND metro_revision = :revision AND metro_language = :language")
    suspend fun getMetroInfo(
        id: String,
        revision: String,
        language: String
    ): MetroInfoEntity?

}

/*
 * Turns a legacy per-metro list of favorite stops into a FavoriteStopsEntity as a DataStore
 * migration. A second legacy file of saved locations gives each stop a creation time. The stop
 * list decides which entities are produced, while the locations list only supplies ordering. Once
 * migration is done, cleanUp queues a snapshot job for the metro.
 */
package app.favorites.migration

import androidx.datastore.core.DataMigration
import com.cytadex.app.InjectingApplication
import app.favorites.mapper.DataFileResolver
import app.favorites.mapper.FavoriteConverters
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.data.favorites.stop.local.FavoriteStopEntity
import com.cytadex.data.favorites.stop.local.FavoriteStopsEntity
import com.cytadex.extension.appDataManager2
import util.time.ClockProvider
import logging.Logger
import serialization.ItemReader
import serialization.SerializationUtils

class FavoriteStopsDataMigration(
    private val context: InjectingApplication,
    private val migrator: DataFileResolver,
    private val metroId: String
) : DataMigration<FavoriteStopsEntity?> {

    override suspend fun cleanUp() {
        FavoritesSnapshotWorker.enqueue(context, metroId)
    }

    override suspend fun shouldMigrate(read: FavoriteStopsEntity?): Boolean {
        // Only the stops file decides whether migration runs; migrate additionally requires the
        // locations file.
        if (read != null) return false
        val file = migrator.getFile("favorite_stops_vtwo_%s.dat", metroId)
        return file != null && file.exists() && file.isFile
    }

    override suspend fun migrate(read: FavoriteStopsEntity?): FavoriteStopsEntity? {
        try {
            migrator.context.appDataManager2.getPart("UPGRADER")!!
        } catch (e: Throwable) {
            // Any throwable, including a null part failing the !! check, is only logged, and the
            // migration continues.
            Logger.error("FavoriteStopsMigrator", e, "Failed to load UPGRADER!")
        }
        val stopsFile = migrator.getFile("favorite_stops_vtwo_%s.dat", metroId) ?: return null
        val favoriteStops = SerializationUtils.readFile(stopsFile, ItemReader.list(FavoriteStop.READER, false)) ?: return null
        // A missing or unreadable locations file discards the stops too: migrate returns null and
        // nothing is stored.
        val locationsFile = migrator.getFile("favorites_locations_%s.dat", metroId) ?: return null
        val favoriteLocations =
            SerializationUtils.readFile(locationsFile, ItemReader.list(FavoriteLocation.READER, false)) ?: return null
        // A stop's position in the saved locations list is used as its creation time
        val hashToDate = favoriteLocations.asSequence()
            .mapIndexedNotNull { index, location -> location.stopId?.let { it to index } }
            .associate { (id, index) -> id.rawIdAsString to index }
        val result = favoriteStops.map {
            val hash = it.id.rawIdAsString
            // Example: locations [stop s1, a place without a stop, stop s2] give s1 creation time
            // 0 and s2 creation time 2. A repeated stop id keeps its last index, and a stop absent
            // from the locations falls back to the current time.
            val creationTs = hashToDate[hash]?.toLong() ?: ClockProvider.clock.now().toEpochMilliseconds()
            FavoriteStopEntity(
                id = hash,
                creationTime = creationTs,
                source = FavoriteConverters.asFavoriteSource(it.favoriteSource)
            )
        }
        Logger.debug("FavoriteStopsMigrator", "Migrated ${result.size} favorite stops: metroId=$metroId, stops=$result")
        return FavoriteStopsEntity(metroId, result)
    }
}

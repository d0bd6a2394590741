/*
 * Builds FavoriteLocations for one metro from up to three legacy files: a home location, a work
 * location and a list of saved locations. As a DataStore migration, it runs only while nothing is
 * stored and at least one of these files exists. Afterwards cleanUp queues a snapshot job for the
 * metro.
 */
package app.favorites.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import app.favorites.mapper.CacheFileResolver
import app.favorites.mapper.FavoriteConverters
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import util.time.ClockProvider
import logging.Logger
import serialization.ItemReader
import serialization.SerializationUtils

class FavoriteLocationsDataMigration(
    private val context: Context,
    private val migrator: CacheFileResolver,
    private val metroId: String,
): DataMigration<FavoriteLocations?> {
    override suspend fun cleanUp() {
        FavoritesSnapshotWorker.enqueue(context, metroId)
    }

    override suspend fun shouldMigrate(read: FavoriteLocations?): Boolean {
        // Migration starts if any one of the three files exists; the other two may be missing.
        return read == null && (CacheFileResolver.isExistingFile(migrator.getFile("favorites_locations_%s.dat", metroId))
            || CacheFileResolver.isExistingFile(migrator.getFile("favorite_home_%s.dat", metroId))
            || CacheFileResolver.isExistingFile(migrator.getFile("favorite_work_%s.dat", metroId)))
    }

    override suspend fun migrate(read: FavoriteLocations?): FavoriteLocations? {
        val homeFile = migrator.getFile("favorite_home_%s.dat", metroId)
        val home = homeFile?.let { file ->
            val homeLegacy = SerializationUtils.readFile(file, FavoriteLocation.READER)
            val now = ClockProvider.clock.now().toEpochMilliseconds()
            // Home and work get the current time as their creation time; a failed read or a null
            // conversion leaves that slot null.
            homeLegacy?.let { FavoriteConverters.toStoredFavoriteLocation(it, now) }
        }

        val workFile = migrator.getFile("favorite_work_%s.dat", metroId)
        val work = workFile?.let { file ->
            val workLegacy = SerializationUtils.readFile(file, FavoriteLocation.READER)
            val now = ClockProvider.clock.now().toEpochMilliseconds()
            workLegacy?.let { FavoriteConverters.toStoredFavoriteLocation(it, now) }
        }

        val locationsFile = migrator.getFile("favorites_locations_%s.dat", metroId)
        val locations =
            locationsFile?.let { SerializationUtils.readFile(it, ItemReader.list(FavoriteLocation.READER, false)) }
                ?.asSequence()?.mapIndexedNotNull { i, item -> FavoriteConverters.toStoredFavoriteLocation(item, i.toLong()) }?.toList() ?: emptyList()

        // The result is null only when the resolver returns no file for all three names; otherwise
        // missing parts stay null or empty.
        val result = if (homeFile != null || workFile != null || locationsFile != null) {
            Logger.debug("FavoriteLocationsMigrator", "Migrated favorite locations: metroId=$metroId, home=$home, work=$work, locations=$locations")
            FavoriteLocations(
                metroId,
                home,
                work,
                locations
            )
        } else null
        return result
    }
}

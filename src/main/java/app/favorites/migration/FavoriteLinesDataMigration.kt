/*
 * Turns a legacy per-metro file of favorite line groups into a FavoriteLineGroupsEntity as a
 * DataStore migration. DataStore calls shouldMigrate with the stored value and runs migrate only
 * when that returns true. It then calls cleanUp, which queues a snapshot job for the same metro.
 */
package app.favorites.migration

import androidx.datastore.core.DataMigration
import com.cytadex.app.InjectingApplication
import app.favorites.mapper.ContextHolder
import app.favorites.mapper.FavoriteConverters
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.data.favorites.linegroup.local.FavoriteLineGroupEntity
import com.cytadex.data.favorites.linegroup.local.FavoriteLineGroupsEntity
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.extension.appDataManager2
import util.time.ClockProvider
import logging.Logger
import serialization.ItemReader
import serialization.SerializationUtils

class FavoriteLinesDataMigration(private val context: InjectingApplication, private val migrator: ContextHolder, private val metroId: String): DataMigration<FavoriteLineGroupsEntity?> {
    override suspend fun cleanUp() {
        FavoritesSnapshotWorker.enqueue(context, metroId)
    }

    override suspend fun shouldMigrate(read: FavoriteLineGroupsEntity?): Boolean {
        // Any stored value, even an empty one, skips migration; only a null store plus a regular
        // legacy file triggers it.
        if (read != null) return false
        val file = migrator.context.getFileStreamPath(String.format("favorite_lines_vtwo_%s.dat", metroId))
        return file != null && file.exists() && file.isFile
    }

    override suspend fun migrate(read: FavoriteLineGroupsEntity?): FavoriteLineGroupsEntity? {
        val appContext = migrator.context
        try {
            appContext.appDataManager2.getPart("UPGRADER")!!
        } catch (e: Throwable) {
            // Any throwable here, including a null part failing the !! check, is only logged, and
            // the migration continues.
            Logger.error("FavoriteLineGroupsMigrator", e, "Failed to load UPGRADER!")
        }
        val file = appContext.getFileStreamPath(String.format("favorite_lines_vtwo_%s.dat", metroId)) ?: return null
        val favoriteLinesLegacy = SerializationUtils.readFile(file, ItemReader.list(FavoriteLineGroup.READER, false))
        // An unreadable file yields null, so the store stays null and shouldMigrate returns true
        // again on a later load.
        if (favoriteLinesLegacy == null) return null
        return FavoriteLineGroupsEntity(
            metroId = metroId,
            lineGroups = favoriteLinesLegacy.map {
                // Every migrated group gets a current-clock creation time; only the raw id and the
                // converted favorite source are kept.
                FavoriteLineGroupEntity(
                    id = it.id.rawIdAsString,
                    creationTime = ClockProvider.clock.now().toEpochMilliseconds(),
                    source = FavoriteConverters.asFavoriteSource(it.favoriteSource),
                )
            },
        )
    }
}

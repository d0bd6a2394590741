/*
 * Each write goes through the local data source to the metro's store and then enqueues a favorites
 * snapshot for that metro. Reads come straight from the store's data flow.
 */
package com.cytadex.data.favorites.location

import app.datastore2.DataStoreProvider2
import android.content.Context
import com.cytadex.data.favorites.location.local.DefaultFavoriteLocationsLocalDataSource
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import kotlinx.coroutines.flow.Flow

/**
 * The user's favorite locations, one stored record per metro id (the store's dimension).
 */
class DefaultFavoriteLocationsRepository(
    private val appContext: Context,
    private val dataStore: DataStoreProvider2<FavoriteLocations?>,
) : FavoriteLocationsDao {

    /**
     * Built on the same store provider that observeLocations reads, so writes made here appear in
     * those streams.
     */
    private val localDataSource = DefaultFavoriteLocationsLocalDataSource(dataStore)

    /** Null while nothing is stored for the metro. */
    override fun observeLocations(metroId: String): Flow<FavoriteLocations?> = dataStore.getStore(metroId).data

    /**
     * The snapshot is queued only after the write returns; if the write throws, no snapshot is
     * queued.
     */
    override suspend fun addLocation(metroId: String, location: FavoriteLocation2) {
        localDataSource.addFavoriteLocation(location, metroId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    override suspend fun updateLocation(location: FavoriteLocation2, metroId: String) {
        localDataSource.updateFavoriteLocation(location, metroId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * No metro id is given, so every stored metro is updated; only the one that holds a location
     * with this id changes.
     */
    override suspend fun renameLocation(location: FavoriteLocation2, newName: String) {
        val renamed = location.copy(name = newName)
        // The always-true filter lists every stored name, and each name is used as a metro id. A
        // snapshot is enqueued for every metro, even one whose record did not hold the location.
        dataStore.listFileNames { _, _ -> true }.forEach { metroId ->
            localDataSource.updateFavoriteLocation(renamed, metroId)
            FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
        }
    }

    /**
     * A null location is passed on unchanged, and the snapshot is enqueued either way.
     */
    override suspend fun setHome(metroId: String, location: FavoriteLocation2?) {
        localDataSource.setFavoriteHomeLocation(location, metroId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    override suspend fun setWork(metroId: String, location: FavoriteLocation2?) {
        localDataSource.setFavoriteWorkLocation(location, metroId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    override suspend fun removeLocation(metroId: String, location: FavoriteLocation2) {
        localDataSource.removeFavoriteLocation(location, metroId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }
}

package com.cytadex.domain.favorites.locations

import android.content.Context
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import transit.metro.GtfsDataProvider

/**
 * The metro's saved locations joined with its favorite stops. A metro without saved locations
 * has empty slots. Failures the revision retry does not resolve are reported and end the stream
 * with an empty model.
 */
internal fun favoriteLocationsAndStops(context: Context, metroId: String, metroRevision: String, label: String): Flow<FavoriteLocationsModel> {
    val favoritesDataSource = EntryPoints.get(context, FavoritesDataSource::class.java)
    val gtfsDataProvider = EntryPoints.get(context, GtfsDataProvider::class.java)
    return combine(
        favoritesDataSource.locations.observeLocations(metroId),
        favoritesDataSource.stops.getFavoriteStopsStream(metroId, metroRevision),
    ) { locations, stops ->
        FavoriteLocationsModel(
            locations?.home,
            locations?.work,
            locations?.locations.orEmpty().map { FavoriteLocationModel.Location(it) } +
                stops.stops.map { FavoriteLocationModel.Stop(it) },
        )
    }
        .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
        .catch {
            CrashReporter.getInstance().recordException(ApplicationBugException(label, it))
            emit(FavoriteLocationsModel(null, null, emptyList()))
        }
}

/*
 * Turns a legacy per-metro list of favorite routes into a FavoriteRoutesEntity as a DataStore
 * migration. Each route is rebuilt from its id, which holds the start, the end and a sequence of
 * intermediate steps. Those steps are translated one by one into location or transport segment
 * entities. The migration runs only while the store is null and the legacy file exists, and
 * cleanUp then queues a snapshot job for the metro.
 */
package app.favorites.migration

import androidx.datastore.core.DataMigration
import com.cytadex.app.InjectingApplication
import app.favorites.mapper.FavoriteConverters
import app.favorites.mapper.FavoriteRouteConverter
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.data.favorites.routes.local.FavoriteRouteEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteLocationTypeEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteSequenceLocationEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteSequenceTransportEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteTransportTypeEntity
import com.cytadex.data.favorites.routes.local.FavoriteRoutesEntity
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType
import com.cytadex.tripplanner.TripPlannerIntermediateRoute
import com.cytadex.tripplanner.TripPlannerTransportType
import util.time.ClockProvider
import logging.Logger
import serialization.ItemReader
import serialization.SerializationUtils

class FavoriteRoutesDataMigration(
    private val context: InjectingApplication,
    private val migrator: FavoriteRouteConverter,
    private val metroId: String
) : DataMigration<FavoriteRoutesEntity?> {
    override suspend fun cleanUp() {
        FavoritesSnapshotWorker.enqueue(context, metroId)
    }

    override suspend fun shouldMigrate(read: FavoriteRoutesEntity?): Boolean {
        // A non-null stored value skips migration whether or not the legacy file still exists.
        if (read != null) return false
        val file = migrator.context.getFileStreamPath(String.format("favorites_routes_%s.dat", metroId))
        return file != null && file.exists() && file.isFile
    }

    override suspend fun migrate(read: FavoriteRoutesEntity?): FavoriteRoutesEntity? {
        val file = migrator.context.getFileStreamPath(String.format("favorites_routes_%s.dat", metroId)) ?: return null
        val favoriteRoutes = SerializationUtils.readFile(file, ItemReader.list(FavoriteRoute.READER, false))
        // A failed read returns null, leaving the store null, so shouldMigrate passes again on a
        // later load.
        if (favoriteRoutes == null) return null
        val routes = favoriteRoutes.map {
            // The clock is read once per route, so creation times can differ slightly between
            // routes migrated in one run.
            val clock = ClockProvider.clock
            FavoriteRouteEntity(
                id = it.id.internalValue,
                creationTime = clock.now().toEpochMilliseconds(),
                name = it.name,
                source = FavoriteConverters.asFavoriteSource(it.favoriteSource),
                origin = FavoriteRouteConverter.toFavoritesLocation(it.id.start),
                destination = FavoriteRouteConverter.toFavoritesLocation(it.id.end),
                segments = it.id.transitLegSequence.steps.map { leg ->
                    when (leg) {
                        is TripPlannerIntermediateLocation -> FavoriteRouteSequenceLocationEntity(
                            type = when (leg.type) {
                                // Location steps keep their kind one-to-one: IMPLICIT and EXPLICIT
                                // map to the entity values of the same name.
                                TripPlannerIntermediateLocationType.IMPLICIT -> FavoriteRouteLocationTypeEntity.IMPLICIT
                                TripPlannerIntermediateLocationType.EXPLICIT -> FavoriteRouteLocationTypeEntity.EXPLICIT
                            },
                            location = FavoriteRouteConverter.toFavoritesLocation(leg.location)
                        )

                        is TripPlannerIntermediateRoute -> FavoriteRouteSequenceTransportEntity(
                            transportType = when (leg.transportType) {
                                // Eight transport types map by name to entity values, for example
                                // TRAM becomes FavoriteRouteTransportTypeEntity.TRAM. Any other
                                // value throws IllegalStateException from error(), which
                                // propagates out of migrate and fails the whole migration instead
                                // of skipping that route.
                                TripPlannerTransportType.FUNICULAR -> FavoriteRouteTransportTypeEntity.FUNICULAR
                                TripPlannerTransportType.SUBWAY -> FavoriteRouteTransportTypeEntity.SUBWAY
                                TripPlannerTransportType.TRAM -> FavoriteRouteTransportTypeEntity.TRAM
                                TripPlannerTransportType.CABLE -> FavoriteRouteTransportTypeEntity.CABLE
                                TripPlannerTransportType.BUS -> FavoriteRouteTransportTypeEntity.BUS
                                TripPlannerTransportType.GONDOLA -> FavoriteRouteTransportTypeEntity.GONDOLA
                                TripPlannerTransportType.TRAIN -> FavoriteRouteTransportTypeEntity.TRAIN
                                TripPlannerTransportType.FERRY -> FavoriteRouteTransportTypeEntity.FERRY
                                else -> error("Invalid TripPlannerTransportType: ${leg.transportType}")
                            }
                        )

                    }
                }.toList()

            )
        }
        Logger.debug("FavoriteRoutesMigrator", "Migrated favorite routes: metroId=$metroId, routes=$routes")
        // Routes keep the order of the legacy list, with one entity per legacy route.
        return FavoriteRoutesEntity(
            metroId = metroId, routes = routes
        )
    }

}

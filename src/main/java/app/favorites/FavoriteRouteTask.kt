/*
 * Either adds or removes one favorite route when called as a Callable, and always returns null.
 * Kind 0 adds a route; any other kind removes the route whose id is the payload. To add, it first
 * collects the server ids of every stop among the route's origin, destination and sequence steps.
 * It resolves those ids in one batch lookup, then uses the results to build the stored favorite
 * together with the current time. Both paths use the provider's context and metro id.
 */
package app.favorites

import android.content.Context
import android.util.ArraySet

import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.domain.favorites.routes.AddFavoriteRouteSyncUseCase
import com.cytadex.domain.favorites.routes.RemoveFavoriteRouteSyncUseCase
import com.cytadex.domain.gtfs.transitstop.GetTransitStopsByIdsSyncUseCase
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRoute

import com.cytadex.data.favorites.routes.FavoriteRoute as FavoriteRoute2
import com.cytadex.data.favorites.routes.FavoriteRouteLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocationType
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation

import app.favorites.mapper.FavoriteConverters as FavoriteRouteMapper

import java.util.Collections
import java.util.concurrent.Callable

class FavoriteRouteTask(
    @JvmField val manager: FavoritesProvider,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Callable<Void?> {
    override fun call(): Void? {
        // Kind 0 casts the payload to FavoriteRoute, and any other kind casts it to a String id. A
        // payload of the wrong type throws ClassCastException.
        if (kind == 0) {
            addFavoriteRoute(manager, payload)
        } else {
            RemoveFavoriteRouteSyncUseCase.execute(manager.appContext, manager.metroId, payload as String)
        }
        return null
    }

    companion object {
        private fun addFavoriteRoute(manager: FavoritesProvider, payload: Any?) {
            val route = payload as FavoriteRoute
            val context: Context = manager.appContext
            val metroId: String = manager.metroId
            val metroRevision: String = manager.metroRevision
            // Wraps the single route in a list so that the id collection below can map over lists.
            val routes: List<FavoriteRoute> = Collections.singletonList(route)
            // Using a set means a stop that is both the origin and a sequence step, for example id
            // 12, is looked up only once as "12".
            val stopIds: MutableSet<String> = ArraySet()

            // The ids of the origins and the destinations that are stops.
            stopIds.addAll(routes.map { it.value.origin }.filter(FavoriteRouteMapper::isStop).map { it.serverId.toString() })
            stopIds.addAll(routes.map { it.value.destination }.filter(FavoriteRouteMapper::isStop).map { it.serverId.toString() })

            // Collect the ids of the transit stops along the route
            for (list in routes.mapNotNull { it.value.sequence }.map { it.steps }) {
                for (stop in list as List<LocationDescriptor>) {
                    if (FavoriteRouteMapper.isStop(stop)) {
                        // The !! throws NullPointerException if a stop in the sequence has no
                        // server id.
                        stopIds.add(Integer.toString(stop.serverId!!.value))
                    }
                }
            }

            // The single batch lookup produces the map that every toRouteLocation call below reads
            // from.
            val stopMap =
                GetTransitStopsByIdsSyncUseCase()(context, metroId, metroRevision, stopIds)

            // The added time is taken from the wall clock in epoch milliseconds.
            val addedTime: Long = System.currentTimeMillis()
            // The route plan is the favorite's TripPlannerRoute.
            val routeBase: TripPlannerRoute = route.value as TripPlannerRoute
            val tripPlan = routeBase.id
            val label = route.name
            val routeContext: FavoriteSource = FavoriteRouteMapper.asFavoriteSource(route.source)
            val origin: FavoriteRouteLocation = FavoriteRouteMapper.toRouteLocation(stopMap, routeBase.origin)
            val destination: FavoriteRouteLocation = FavoriteRouteMapper.toRouteLocation(stopMap, routeBase.destination)

            // Each step of the route sequence is converted using the same stop map; the sequence
            // holds the places the rider chose to pass through.
            val detours = routeBase.sequence?.steps.orEmpty().map {
                FavoriteRouteSequenceLocation(FavoriteRouteLocationType.EXPLICIT, FavoriteRouteMapper.toRouteLocation(stopMap, it))
            }

            // The favorite is stored under the provider's metro id.
            AddFavoriteRouteSyncUseCase.execute(
                context,
                metroId,
                FavoriteRoute2(
                    tripPlan,
                    UtcTime(addedTime),
                    label,
                    routeContext,
                    origin,
                    destination,
                    detours
                )
            )
        }
    }
}

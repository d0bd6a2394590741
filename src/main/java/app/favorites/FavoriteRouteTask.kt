package app.favorites

import app.dispatch3.ObjectConverter

import android.content.Context
import android.util.ArraySet

import com.google.android.material.textfield.v_2
import com.cytadex.app.suggestedroutes.SuggestedRouteConverter
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.domain.favorites.routes.AddFavoriteRouteSyncUseCase
import com.cytadex.domain.favorites.routes.RemoveFavoriteRouteSyncUseCase
import com.cytadex.domain.gtfs.transitstop.TransitStopRepository
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRoute

import com.cytadex.data.favorites.routes.FavoriteRoute2
import com.cytadex.data.favorites.routes.FavoriteRouteLocation

import collectionutils.CollectionHelper
import app.favorites.mapper.FavoriteRouteConverter2
import favoriteroutes.FavoriteRouteMapper
import routefilters.FavoriteRouteFilter

import java.util.Collections
import java.util.concurrent.Callable

/**
 * Runs one favorite-route change on the calling thread. Kind 0 adds the payload as a
 * FavoriteRoute. Any other kind removes the route whose id is the payload string.
 */
class FavoriteRouteTask(
    @JvmField val manager: FavoritesManager,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Callable<Void?> {
    override fun call(): Void? {
        if (kind == 0) {
            addFavoriteRoute(manager, payload)
        } else {
            RemoveFavoriteRouteSyncUseCase.execute(manager.context, manager.metroId, payload as String?)
        }
        // Always null, because the work is done for its side effects.
        return null
    }

    companion object {
        private fun addFavoriteRoute(manager: FavoritesManager, payload: Any?) {
            val route = payload as FavoriteRoute
            val context: Context = manager.context
            val metroId: String = manager.metroId
            val metroRevision: String = manager.metroRevision
            val routes: List<FavoriteRoute> = Collections.singletonList(route)
            // Using a set means a stop reached through several routes is looked up only once.
            val stopIds: MutableSet<String> = ArraySet()

            stopIds.addAll(CollectionHelper.filterAndMap(routes, FavoriteRouteFilter(4),
                com.google.android.gms.internal.ads.b_2(13)))
            stopIds.addAll(CollectionHelper.filterAndMap(routes, v_2(16),
                    com.vungle.ads.internal.util.e_2(9)))

            // Collect the ids of the transit stops along the route
            for (list in CollectionHelper.filterAndMap(CollectionHelper.filterAndMap(routes, null, ObjectConverter(28)),
                null,
                SuggestedRouteConverter(10)
            )) {
                for (stop in list as List<LocationDescriptor>) {
                    if (FavoriteRouteMapper.isTransitStop(stop)) {
                        // Ids are stored as decimal strings so they share the set with the ids
                        // collected above.
                        stopIds.add(Integer.toString(stop.globalId.id))
                    }
                }
            }

            // A single lookup covers every collected stop, and its result is used for the origin,
            // the destination and each step.
            val stopMap =
                TransitStopRepository.getStops(context, metroId, metroRevision, stopIds)

            // The added time is taken when the task runs, not when it is created.
            val addedTime: Long = System.currentTimeMillis()
            // routePlan must be a TripPlannerRoute; anything else throws ClassCastException.
            val routeBase: TripPlannerRoute = route.routePlan as TripPlannerRoute
            val tripPlan = routeBase.id
            val label = route.baseHashCode
            val routeContext: FavoriteSource = FavoriteRouteMapper.toFavoriteSource(route.creatorId)
            val origin: FavoriteRouteLocation = FavoriteRouteMapper.toRouteLocation(stopMap, routeBase.origin)
            val destination: FavoriteRouteLocation = FavoriteRouteMapper.toRouteLocation(stopMap, routeBase.destination)

            // Each step of the route sequence is converted using the same stop map.
            val detours = CollectionHelper.filterAndMap(routeBase.sequence.steps, null,
                FavoriteRouteConverter2(stopMap))

            AddFavoriteRouteSyncUseCase.execute(
                context,
                metroId,
                FavoriteRoute2(
                    tripPlan,
                    addedTime,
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

/*
 * Supplies the favorite-route itinerary card. It reports its key through the inherited
 * getSuggestions and decides visibility with its own distance rule. Cards load on the IO
 * dispatcher through ItinerarySuggestionCardsLoader, which receives this provider.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import android.content.Context
import config.AppConfiguration
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.transit.LocationDescriptor
import app.converters.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locations.LocationPoint

/** Itinerary suggestion cards for the user's favorite routes. */
class FavoriteRouteSuggestionCardsProvider : BaseItinerarySuggestionProvider() {

    override val key: String = "suggestion_favorite_route"

    /**
     * Replaces the base rule rather than extending it: the favorite distance must be at most the
     * configured maximum, where the base requires at least a minimum. For example, with a maximum
     * of 5000, a distance of 5000.5 hides the card, while 5000 passes on to the previous-location
     * check, which then decides.
     */
    override fun shouldShow(
        context: Context,
        conf: AppConfiguration,
        location: LocationDescriptor,
        favoriteDistanceMeters: Float,
        previousLocations: LinkedHashSet<LocationPoint>,
    ): Boolean {
        val distanceBetweenHomeAndWorkToShowMeters: Int =
            conf.get(ConfigKeys.SUGGESTION_FAVORITE_ROUTE_MAX_DISTANCE_METERS)
        if (favoriteDistanceMeters > distanceBetweenHomeAndWorkToShowMeters) {
            return false
        }
        val distanceBetweenFutureAndPastLocation =
            conf.get(ConfigKeys.SUGGESTION_PREVIOUS_LOCATION_DISTANCE_METERS)!!
        return !BaseItinerarySuggestionProvider.isNearPreviousLocation(
            location,
            previousLocations,
            distanceBetweenFutureAndPastLocation
        )
    }

    override suspend fun loadCards(
        application: Application,
        sharedState: SuggestionSharedState
    ): List<SuggestionCard> {
        return withContext(Dispatchers.IO) {
            ItinerarySuggestionCardsLoader.loadFavoriteRouteCards(
                application,
                this@FavoriteRouteSuggestionCardsProvider,
                sharedState
            )
        }
    }
}

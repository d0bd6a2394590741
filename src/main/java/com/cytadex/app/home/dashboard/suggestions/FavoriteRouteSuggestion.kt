/*
 * Builds the dashboard card for a saved favorite route. createFragment casts the stored route to
 * TripPlannerRoute and packs its origin, destination and options into ItineraryFragmentParams,
 * together with the title, source and card position. It then passes those params under "params" to
 * a new FavoriteRouteItinerarySuggestionFragment.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.suggestions.itinerary.FavoriteRouteItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.tripplanner.TripPlannerRoute

class FavoriteRouteSuggestion(
    val favoriteRoute: FavoriteRoute,
    val title: String
) : SuggestionCard("suggestion_favorite_route") {
    override fun createFragment(position: Int): Fragment {
        // The cast throws ClassCastException if the favorite holds any other route type.
        val route = favoriteRoute.route as TripPlannerRoute
        val params = ItineraryFragmentParams(StringResourceIds.smart_component_favorite_route,
            route.origin, route.destination, route.options, title, source,
            position
        )
        val args = Bundle().apply {
            putParcelable("params", params)
        }
        val factory = FavoriteRouteItinerarySuggestionFragment().apply {
            arguments = args
        }
        return factory
    }
}

/*
 * Holds two fixed lists of SuggestionsSource instances, created once on first access, so all
 * callers share the same provider objects. fallbackProviders has only the latest itinerary and
 * trip notification providers. providers lists all twelve, starting with trip notifications. The
 * two lists hold those same two providers in opposite order.
 */
package com.cytadex.app.home.dashboard.suggestions

import com.cytadex.app.home.dashboard.suggestions.itinerary.FavoriteRouteSuggestionCardsProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItinerariesCardsProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.HomeSuggestionCardsProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItinerarySuggestionCardProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItineraryCardsProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.NearbyItineraryCardsProvider
import com.cytadex.app.home.dashboard.suggestions.itinerary.RecentRouteCardsProvider
import com.cytadex.app.home.dashboard.suggestions.line.FrequentLinesCardsProvider
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationsSuggestionCardProvider
import com.cytadex.app.home.dashboard.suggestions.station.FrequentStationCardsProvider
import com.cytadex.app.home.dashboard.suggestions.station.NearbyStationCardsProvider

object SuggestionProviders {
    val fallbackProviders: List<SuggestionsSource> = listOf(
        LatestItinerarySuggestionCardProvider(),
        TripNotificationsSuggestionCardProvider()
    )

    val providers: List<SuggestionsSource> = listOf(
        TripNotificationsSuggestionCardProvider(),
        LatestItinerarySuggestionCardProvider(),
        FavoriteRouteSuggestionCardsProvider(),
        HomeSuggestionCardsProvider(),
        FrequentItineraryCardsProvider(),
        NearbyItineraryCardsProvider(),
        RecentRouteCardsProvider(),
        FrequentLinesCardsProvider(),
        NearbyStationCardsProvider(),
        FrequentItinerariesCardsProvider(true),
        FrequentItinerariesCardsProvider(false),
        FrequentStationCardsProvider()
    )
}

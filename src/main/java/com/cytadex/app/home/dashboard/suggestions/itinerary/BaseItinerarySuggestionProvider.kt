package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.content.Context
import config.AppConfiguration
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardConfig
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSource
import com.cytadex.transit.LocationDescriptor
import app.converters.ConfigKeys
import app.util4.GeoDistanceUtils
import locations.LocationPoint

/**
 * Common eligibility checks for itinerary suggestion cards. Each subclass provides a key that
 * becomes its card config.
 */
abstract class BaseItinerarySuggestionProvider : SuggestionsSource {

    abstract val key: String

    final override fun getSuggestions() = SuggestionCardConfig(key)

    /**
     * Determines whether the card should be shown based on the minimum distance to the favorite
     * location and on the [previousLocations].
     *
     * @param location The location to be checked.
     * @param favoriteDistanceMeters The distance between the favorite location and the provided [location].
     * @param previousLocations A set of previous locations to be checked against.
     *
     * @return true if the card should be shown, false otherwise
     */
    open fun shouldShow(
        context: Context,
        conf: AppConfiguration,
        location: LocationDescriptor,
        favoriteDistanceMeters: Float,
        previousLocations: LinkedHashSet<LocationPoint>
    ): Boolean {
        // Favorites closer than the configured minimum are skipped. With a minimum of 500, a
        // favorite 300 m away shows no card.
        val minDistanceToShowMeters: Int = conf.get(ConfigKeys.SUGGESTION_MIN_DISTANCE_METERS)
        if (favoriteDistanceMeters < minDistanceToShowMeters) {
            return false
        }
        // This setting is required; a missing value throws.
        val distanceBetweenFutureAndPastLocation =
            conf.get(ConfigKeys.SUGGESTION_PREVIOUS_LOCATION_DISTANCE_METERS)!!
        return !isNearPreviousLocation(
            location,
            previousLocations,
            distanceBetweenFutureAndPastLocation
        )
    }

    companion object {
        /** Collects the distinct locations of the shared state's history. */
        @JvmStatic
        fun getPreviousLocations(sharedState: SuggestionSharedState): LinkedHashSet<LocationPoint> {
            // Entries without a location are dropped and duplicates collapse, while the history's
            // first-seen order is kept.
            return sharedState.history.asSequence()
                .mapNotNull { it.location }
                .toCollection(LinkedHashSet())
        }

        /**
         * Checks the provided [location] against [previousLocations] using the specified distance
         * threshold.
         *
         * @param location The location to be checked.
         * @param previousLocations A set of previous locations to be checked against.
         * @param distanceMeters The distance threshold in meters.
         *
         * @return true if any previous location passes [GeoDistanceUtils.isAroundDistance] for [location].
         */
        @JvmStatic
        fun isNearPreviousLocation(
            location: LocationDescriptor,
            previousLocations: LinkedHashSet<LocationPoint>,
            distanceMeters: Int
        ): Boolean {
            // True as soon as one previous location passes isAroundDistance. An empty set gives
            // false, leaving the distance check alone to decide.
            return previousLocations.any { previousLocation ->
                GeoDistanceUtils.isAroundDistance(location, previousLocation, distanceMeters)
            }
        }
    }
}

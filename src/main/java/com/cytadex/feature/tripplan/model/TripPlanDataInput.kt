/*
 * Bundles the data-side settings of a trip plan search into one value: metro, route and sort
 * choice, transport types, walking prefs, preferred routes, time picker limits and feature
 * switches. As a data class it compares field by field, so any changed setting gives an unequal
 * input. The mapping flow in this package reads its day count, time interval, preferences count
 * and the intermediate-stop and preferences-bar switches.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.model.PreferredTripPlanRoute
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs
import app.tripplan.itinerary.Itinerary2
import kotlinx.collections.immutable.ImmutableList

data class TripPlanDataInput(
    val metroId: String,
    val routeType: TripPlanRouteType?,
    val sortType: TripPlanSection.SortType?,
    val transportTypes: Set<TripPlanTransportType>,
    val walkingPrefs: TripPlanWalkingPrefs,
    val isAccessibleRoute: Boolean,
    val preferredRoutes: ArrayList<PreferredTripPlanRoute>,
    val skipTaxiSearch: Boolean?,
    val compareOnMapFeatureGate: Any?,
    val isIntermediateStopSupported: Boolean,
    val timeQuickActions: ImmutableList<TripPlanTimeQuickAction>,
    val timeIntervalMinutes: Int,
    val searchMaxFutureDays: Int,
    val adPositionInsideSuggestedRoutesSection: Int,
    val preferencesChangedCount: Int,
    val isPayButtonSupported: Boolean,
    val isPayAnimationSupported: Boolean,
    val isPreferencesBarSupported: Boolean) {
    /**
     * True when any preferred route id equals the preferred route id the server gave the
     * itinerary. An empty list always gives false.
     */
    fun matchesPreferredRoute(itinerary: Itinerary2): Boolean {
        if (preferredRoutes.isNotEmpty()) {
            for (preferredRoute in preferredRoutes) {
                // Ids are compared with ==, so they match by value. The first match returns at
                // once: with routes A and B and a server id equal to B's, the loop returns true on
                // its second pass.
                if (preferredRoute.id == itinerary.metadata.preferredId)
                    return true
            }
        }
        // Reached when the list is empty or when no id matched.
        return false
    }

    /**
     * The printed name is DataInput rather than the class name, and every field is listed in
     * declaration order.
     */
    override fun toString() = "DataInput(metroId=" + metroId +
            ", routeType=" + routeType +
            ", sortType=" + sortType +
            ", transportTypes=" + transportTypes +
            ", walkingPrefs=" + walkingPrefs +
            ", isAccessibleRoute=" + isAccessibleRoute +
            ", preferredRoutes=" + preferredRoutes +
            ", skipTaxiSearch=" + skipTaxiSearch +
            ", compareOnMapFeatureGate=" + compareOnMapFeatureGate +
            ", isIntermediateStopSupported=" + isIntermediateStopSupported +
            ", timeQuickActions=" + timeQuickActions +
            ", timeIntervalMinutes=" + timeIntervalMinutes +
            ", searchMaxFutureDays=" + searchMaxFutureDays +
            ", adPositionInsideSuggestedRoutesSection=" + adPositionInsideSuggestedRoutesSection +
            ", preferencesChangedCount=" + preferencesChangedCount +
            ", isPayButtonSupported=" + isPayButtonSupported +
            ", isPayAnimationSupported=" + isPayAnimationSupported +
            ", isPreferencesBarSupported=" + isPreferencesBarSupported + ")"
}

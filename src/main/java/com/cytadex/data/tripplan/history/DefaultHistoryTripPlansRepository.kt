/*
 * Saves, reads, deletes and streams trip-plan history through a local data source. Before saving,
 * it fills in missing origin and destination descriptions by reverse geocoding. setHistoryTripPlan
 * resolves each empty endpoint with a three-second timeout and rebuilds the plan with every other
 * field copied. It then hands the result to the local data source. Reads and deletes pass straight
 * through, and the list stream wraps the data store's flow with the local data source in a
 * FlowTransform.
 */
package com.cytadex.data.tripplan.history

import com.cytadex.braze.contentcards.FlowTransform
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.tripplan.history.local.DefaultHistoryTripPlansLocalDataSource
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import kotlinx.coroutines.withTimeout

class DefaultHistoryTripPlansRepository internal constructor(
    private val localDataSource: DefaultHistoryTripPlansLocalDataSource,
    private val geocodingRepository: GeocodingRepository,
) : HistoryTripPlansRepository {

    override suspend fun getHistoryTripPlan(requestId: String): HistoryTripPlan? {
        return localDataSource.getHistoryTripPlan(requestId)
    }

    override suspend fun setHistoryTripPlan(historyTripPlan: HistoryTripPlan) {
        // Geocoding finishes before the write, so the stored entry carries resolved addresses; a
        // failed lookup still saves the plan as given.
        val newHistoryTripPlan = performReverseGeocodingIfNeeded(historyTripPlan)
        localDataSource.setHistoryTripPlan(newHistoryTripPlan)
    }

    override fun getHistoryTripPlans(): FlowTransform {
        val data = localDataSource.dataStore.data
        return FlowTransform(data, localDataSource, 1)
    }

    override suspend fun deleteHistoryTripPlan(requestId: String) {
        localDataSource.removeHistoryTripPlan(requestId)
    }

    private suspend fun performReverseGeocodingIfNeeded(
        historyTripPlan: HistoryTripPlan,
    ): HistoryTripPlan {
        val params = historyTripPlan.tripPlanParams
        val route = params.route

        // The two lookups run one after the other, so a save can wait about six seconds when both
        // time out.
        val inputOrigin = reverseGeocodeLocation(route.origin)
        val inputDestination = reverseGeocodeLocation(route.destination)

        // Neither endpoint needed or got an address, so the original instance is saved without
        // copying.
        if (inputOrigin == null && inputDestination == null) {
            return historyTripPlan
        }

        // Example: origin has a description and destination is empty but resolves, so origin is
        // kept and destination replaced; intermediate points are never geocoded.
        val newRoute = TripPlanRoute(
            origin = inputOrigin ?: route.origin,
            destination = inputDestination ?: route.destination,
            intermediateRoute = route.intermediateRoute,
        )

        // Only the route changes; a field added to TripPlanParams needs copying here too.
        val newParams = TripPlanParams(
            metroId = params.metroId,
            route = newRoute,
            initiator = params.initiator,
            time = params.time,
            routeType = params.routeType,
            transportTypes = params.transportTypes,
            isSlowWalking = params.isSlowWalking,
            maxWalkingMinutes = params.maxWalkingMinutes,
            isAccessible = params.isAccessible,
            preferredRoutes = params.preferredRoutes,
            skipTaxiSearch = params.skipTaxiSearch,
        )

        return HistoryTripPlan(
            requestId = historyTripPlan.requestId,
            creationTime = historyTripPlan.creationTime,
            tripPlanParams = newParams,
            tripPlanConfig = historyTripPlan.tripPlanConfig,
        )
    }

    // Returns a described copy of a location that has no description, or null when none is needed or found.
    private suspend fun reverseGeocodeLocation(location: TripPlanLocation): TripPlanLocation? {
        // Null and empty both count as missing; a non-empty description skips the lookup and
        // yields null.
        if (location.description.isNullOrEmpty()) {
            val addressDetails = try {
                // Timeout is in milliseconds.
                withTimeout(3000) {
                    geocodingRepository.getReverseGeocodingResult(location.coordinates)?.bestAddress
                }
            } catch (_: Throwable) {
                null
            }
            if (addressDetails != null) {
                // Coordinates come from the geocoding result rather than the original point, so
                // the saved position may shift to the address's.
                return TripPlanLocation(
                    coordinates = addressDetails.coordinates,
                    locationSourceType = location.locationSourceType,
                    locationType = location.locationType,
                    entityId = location.entityId,
                    description = addressDetails.address,
                )
            }
        }
        return null
    }
}

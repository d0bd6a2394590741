package com.cytadex.data.tripplan.itinerary.utils

import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.LegRoute
import app.tripplan.leg.WalkLegEntity
import com.cytadex.data.geo.GeocodingRepository
import entities.ItineraryEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Names the places an itinerary starts and ends at when the server sent only their point: a walk
 * that starts or ends the itinerary at an undescribed point gets the address found there. A
 * failed or slow (3 s) lookup keeps the point as it is.
 */
class ItineraryEntityReverseGeocoder(private val geocodingRepository: GeocodingRepository) {

    suspend fun reverseGeocode(itinerary: ItineraryEntity): ItineraryEntity {
        val legs = itinerary.legs.toMutableList()
        val first = legs.firstOrNull() as? WalkLegEntity
        if (first != null) {
            legs[0] = first.copy(route = first.route.withOrigin(describe(first.route.origin)))
        }
        val last = legs.lastOrNull() as? WalkLegEntity
        if (last != null) {
            legs[legs.lastIndex] = last.copy(route = last.route.withDestination(describe(last.route.destination)))
        }
        return itinerary.copy(legs = legs)
    }

    private fun LegRoute.withOrigin(origin: app.tripplan.leg.LegLocation2) = LegRoute(timeInterval, origin, destination, shape)

    private fun LegRoute.withDestination(destination: app.tripplan.leg.LegLocation2) = LegRoute(timeInterval, origin, destination, shape)

    private suspend fun describe(location: app.tripplan.leg.LegLocation2): app.tripplan.leg.LegLocation2 {
        if (location !is CoordinatesLegLocationEntity || !location.description.isNullOrEmpty()) return location
        val address = try {
            withTimeout(3000) { geocodingRepository.getReverseGeocodingResult(location.location).bestAddress }
        } catch (_: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        } ?: return location
        return CoordinatesLegLocationEntity(address.address, location.location, location.icon, location.mapIcon, location.type)
    }
}

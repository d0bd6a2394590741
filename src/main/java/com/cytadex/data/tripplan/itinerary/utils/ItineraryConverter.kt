/*
 * Turns a stored itinerary entity, whose legs refer to stops, lines and bicycle stops by id, into
 * an Itinerary2 model that holds the resolved GTFS objects. convert walks the legs in order and
 * picks a branch by each leg's concrete type. The companion helpers resolve locations, routes and
 * transit legs against the GtfsDataMaps in ItineraryData, and throw MissingEntityException for an
 * id that is not in the maps. After the legs are built, the raw server bytes are decoded as a
 * Thrift MVTripPlanItinerary, which the injected factory turns into the legacy entity stored next
 * to the new legs.
 */
package com.cytadex.data.tripplan.itinerary.utils

import com.cytadex.commons.geo.Polylon
import com.cytadex.data.gtfs.collection.GtfsDataMaps
import com.cytadex.data.gtfs.utils.MissingEntityException
import com.cytadex.data.tripplan.itinerary.ItineraryEntityFactory
import com.cytadex.data.tripplan.itinerary.toAmount
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.leg.BicycleStopLegLocation
import com.cytadex.data.tripplan.model.leg.CoordinatesLegLocation
import com.cytadex.data.tripplan.model.leg.LegLocation
import com.cytadex.data.tripplan.model.leg.StopLegLocation
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import entities.ItineraryEntity
import java.io.ByteArrayInputStream
import java.io.IOException
import app.tripplan.leg.BicycleLegEntity
import app.tripplan.leg.BicycleRentalLegEntity
import app.tripplan.leg.BicycleStopLegLocationEntity
import app.tripplan.leg.CarLegEntity
import app.tripplan.leg.CarpoolLegEntity
import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.DocklessLegEntity
import app.tripplan.leg.LegRoute as LegEntity
import app.tripplan.leg.LegLocation2 as LegLocationEntity
import app.tripplan.leg.MultiTransitLinesLegEntity
import app.tripplan.leg.PathwayWalkLegEntity
import app.tripplan.leg.StopLegLocationEntity
import app.tripplan.leg.TaxiLegEntity
import app.tripplan.leg.TransitLineLegEntity
import app.tripplan.leg.WaitToMultiTransitLinesLegEntity
import app.tripplan.leg.WaitToTaxiLegEntity
import app.tripplan.leg.WaitToTransitLineLegEntity
import app.tripplan.leg.WalkLegEntity
import leg.BicycleLeg2
import leg.BicycleRentalLeg2
import leg.CarLeg2
import leg.CarpoolLeg2
import leg.DocklessLeg
import leg.LegRoute
import leg.MultiTransitLinesLeg
import leg.PathwayWalkLeg2
import leg.StopPathwayLegLocation
import leg.TaxiLeg2
import leg.TransitLineLeg2
import leg.WaitToMultiTransitLinesLeg2
import leg.WaitToTaxiLeg2
import leg.WaitToTransitLineLeg2
import leg.WalkLeg2
import org.apache.thrift.TBase
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TIOStreamTransport
import app.itinerary.raw.RawItineraryEntity
import app.tripplan.itinerary.Itinerary2

/**
 * Keeps no state except the injected factory, which is used only to build the legacy entity from
 * the decoded Thrift object.
 */
internal class ItineraryConverter(private val itineraryBridge: ItineraryEntityFactory) {

    /**
     * Leg conversion runs before the raw bytes are decoded. A missing GTFS id therefore throws
     * MissingEntityException before any Thrift decoding, and an IOException can only come after
     * every leg was converted. The output legs keep the input order one to one.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun convert(itinerary: ItineraryEntity, itineraryData: ItineraryData, rawItinerary: RawItineraryEntity): Itinerary2 {

        // The id pairs the request id with the itinerary's own id, so itineraries from different
        // requests stay distinct.
        val id = ItineraryId(itinerary.requestId, itinerary.id)
        val metadata = itinerary.metadata

        // The when has no else branch, so these cases cover every leg subtype the compiler knows
        // of. A new leg entity type has to get a branch here.
        val legs = itinerary.legs.map { leg ->
            when (leg) {
                is BicycleLegEntity -> {
                    val route = toLeg(leg.route, itineraryData.maps)
                    BicycleLeg2(
                        route = route,
                        instructions = leg.instructions
                    )
                }
                is BicycleRentalLegEntity -> {
                    val route = toLeg(leg.route, itineraryData.maps)
                    // mapTo keeps the order and any duplicates of the id list, and an empty id
                    // list gives an empty list. One unknown id fails the whole conversion.
                    val originNearbyBicycleStops = leg.originNearbyBicycleStopsIds.mapTo(ArrayList()) { stopId ->
                        itineraryData.maps.bicycleStops[stopId] ?: throw MissingEntityException("origin BicycleStop id:$stopId not found")
                    }
                    val destinationNearbyBicycleStops = leg.destinationNearbyBicycleStopsIds.mapTo(ArrayList()) { stopId ->
                        itineraryData.maps.bicycleStops[stopId] ?: throw MissingEntityException("destination BicycleStop id:$stopId not found")
                    }
                    BicycleRentalLeg2(
                        route = route,
                        originNearbyBicycleStops = originNearbyBicycleStops,
                        destinationNearbyBicycleStops = destinationNearbyBicycleStops,
                        instructions = leg.instructions,
                        integrationItem = leg.fenteTixIntegrationItem
                    )
                }
                is CarLegEntity -> {
                    CarLeg2(
                        route = toLeg(leg.route, itineraryData.maps),
                        fenteTixIntegrationItem = leg.fenteTixIntegrationItem,
                        fuelCost = leg.fuelCost
                    )
                }
                is CarpoolLegEntity -> {
                    // Carpool legs carry no LegRoute, so only the two end locations are resolved,
                    // with toLegLocation rather than toLeg.
                    val origin = toLegLocation(leg.origin, itineraryData.maps)
                    val destination = toLegLocation(leg.destination, itineraryData.maps)
                    CarpoolLeg2(
                        timeInterval = leg.timeInterval,
                        origin = origin,
                        destination = destination,
                        isEstimatedTimes = leg.isEstimatedTimes,
                        provider = leg.provider,
                        carpoolType = leg.carpoolType,
                        price = leg.price?.toAmount(),
                        actualPrice = leg.fullPrice?.toAmount(),
                        driverInfo = leg.driverInfo,
                        attributes = leg.attributes,
                        deepLink = leg.deepLink,
                        installDeepLink = leg.installDeepLink
                    )
                }
                is DocklessLegEntity -> {
                    DocklessLeg(
                        route = toLeg(leg.route, itineraryData.maps),
                        instructions = leg.instructions,
                        vehicleInfo = leg.vehicleInfo,
                        deepLink = leg.deepLink,
                        integrationItem = leg.integrationItem,
                        serviceId = leg.serviceId
                    )
                }
                is MultiTransitLinesLegEntity -> {
                    // Each line leg is resolved on its own, so every line and stop of every
                    // alternative must exist. The primary is the same object found in the list at
                    // primaryLineLegIndex. For example, index 1 with three line legs picks the
                    // second one, and an index outside the list throws.
                    val lineLegs = leg.lineLegs.map { toRouteLeg(it, itineraryData.maps) }
                    val primaryLineLeg = lineLegs[leg.primaryLineLegIndex]
                    MultiTransitLinesLeg(primaryLineLeg, lineLegs)
                }
                is PathwayWalkLegEntity -> {
                    // A missing stop throws, but a pathway id is looked up leniently. An id that
                    // no pathway of the stop has gives null rather than an error.
                    val originStop = itineraryData.maps.transitStops[leg.originStopId] ?: throw MissingEntityException("stop id:${leg.originStopId} not found")
                    val originPathway = leg.originPathwayId?.let { pathwayId -> originStop.pathways.find { it.id == pathwayId } }
                    val destinationStop = itineraryData.maps.transitStops[leg.destinationStopId] ?: throw MissingEntityException("stop id:${leg.destinationStopId} not found")
                    val destinationPathway = leg.destinationPathwayId?.let { pathwayId -> destinationStop.pathways.find { it.id == pathwayId } }
                    // Without a matching pathway the stop itself is the leg's end point
                    val origin = originPathway?.let { StopPathwayLegLocation(originPathway) } ?: StopLegLocation(originStop, null)
                    val destination = destinationPathway?.let { StopPathwayLegLocation(destinationPathway) } ?: StopLegLocation(destinationStop, null)
                    // The shape is a straight two-point line between the chosen end points. For
                    // example, a pathway at the origin and none at the destination gives [pathway
                    // location, destination stop location].
                    val points = listOf(origin.location, destination.location)
                    // Built with the same arguments as the synthetic route shape in toStopsLeg.
                    val polylon = Polylon(points, -1f, false)
                    PathwayWalkLeg2(
                        route = LegRoute(leg.timeInterval, origin, destination, polylon),
                        originStop = originStop,
                        originPathway = originPathway,
                        destinationStop = destinationStop,
                        destinationPathway = destinationPathway
                    )
                }
                is TaxiLegEntity -> {
                    // Unlike the GTFS lookups, the provider lookup has no throwing fallback, so
                    // the leg gets whatever taxiProviders returns for providerId.
                    TaxiLeg2(
                        route = toLeg(leg.route, itineraryData.maps),
                        taxiProvider = itineraryData.taxiProviders[leg.providerId],
                        price = leg.price,
                        approximateOrderWaitingTime = leg.approximateOrderWaitingTime,
                        deepLinkParameters = leg.deepLinkParameters
                    )
                }
                is TransitLineLegEntity -> {
                    // Single-line transit legs share toRouteLeg with the alternatives of
                    // multi-line legs, so both resolve lines and stops the same way.
                    toRouteLeg(leg, itineraryData.maps)
                }
                is WaitToMultiTransitLinesLegEntity -> {
                    // Same pattern as the multi-line legs. Every wait alternative is resolved,
                    // then primaryWaitLegIndex selects one of them, and an index outside the list
                    // throws.
                    val waitLegs = leg.waitLegs.map { toStopsLeg(it, itineraryData.maps) }
                    val primaryWaitToLineLeg = waitLegs[leg.primaryWaitLegIndex]
                    WaitToMultiTransitLinesLeg2(
                        primaryWaitToLineLeg, waitLegs,
                        customImage = leg.customImage
                    )
                }
                is WaitToTaxiLegEntity -> {
                    WaitToTaxiLeg2(
                        timeInterval = leg.timeInterval,
                        taxiProvider = itineraryData.taxiProviders[leg.providerId],
                        waitAtLocation = toLegLocation(leg.waitAtLocation, itineraryData.maps),
                        price = leg.price,
                        approximateOrderWaitingTimeSeconds = leg.approximateOrderWaitingTimeSeconds,
                        deepLinkParameters = leg.deepLinkParameters
                    )
                }
                is WaitToTransitLineLegEntity -> {
                    // Shares toStopsLeg with the wait alternatives above.
                    toStopsLeg(leg, itineraryData.maps)
                }
                is WalkLegEntity -> {
                    WalkLeg2(
                        route = toLeg(leg.route, itineraryData.maps),
                        instructions = leg.instructions,
                        calories = leg.caloriesBurn
                    )
                }
            }
        }

        // Deserializes the raw server itinerary from its Thrift bytes
        val mvTripPlanItinerary = rawItinerary.serverRawData.let { bytes ->
            (try {
                // The bytes are read in Thrift binary protocol into a fresh MVTripPlanItinerary.
                // The value is typed as TBase inside the try and cast back afterwards.
                val input = ByteArrayInputStream(bytes)
                val transport = TIOStreamTransport(input)
                val protocol = TBinaryProtocol(transport)
                (MVTripPlanItinerary() as TBase<*, *>)
                    .apply {
                        // read fills the new instance in place from the stream, and apply returns
                        // that same instance.
                        read(protocol)
                    }
            } catch (e: Exception) {
                // Any decoding failure becomes null here. The elvis below then replaces it with an
                // IOException, so callers see one exception type whatever went wrong.
                null
            }) as MVTripPlanItinerary?
        } ?: throw IOException("Unable to read mvTripPlanItinerary.")

        // The legacy entity is built only from the decoded raw data and does not depend on the
        // converted legs.
        val oldEntity = itineraryBridge.createEntity(mvTripPlanItinerary)
        return Itinerary2(
            itineraryId = id,
            metadata = metadata,
            legs = legs,
            oldItinerary = oldEntity
        )
    }

    /**
     * The helpers are stateless and take the maps as a parameter, so they need no converter
     * instance.
     */
    companion object {
        /**
         * Maps each of the three location entity kinds to its model. The coordinates case copies
         * fields and cannot fail, while the two stop kinds throw if their id is absent from the
         * maps.
         */
        @Throws(MissingEntityException::class)
        private fun toLegLocation(legLocation: LegLocationEntity, maps: GtfsDataMaps): LegLocation {
            return when (legLocation) {
                is BicycleStopLegLocationEntity -> {
                    val stop = maps.bicycleStops[legLocation.bicycleStopId] ?: throw MissingEntityException("bicycle stop id:${legLocation.bicycleStopId} not found")
                    BicycleStopLegLocation(stop, legLocation.type)
                }
                is CoordinatesLegLocationEntity -> CoordinatesLegLocation(legLocation.description, legLocation.location, legLocation.icon, legLocation.mapIcon, legLocation.type)
                is StopLegLocationEntity -> {
                    val stop = maps.transitStops[legLocation.stopId] ?: throw MissingEntityException("stop id:${legLocation.stopId} not found")
                    StopLegLocation(stop, legLocation.type)
                }
            }
        }

        /**
         * Resolves both end locations and passes the time interval and shape through unchanged.
         * The origin is resolved first, so it is the one reported when both ids are missing.
         */
        @Throws(MissingEntityException::class)
        private fun toLeg(leg: LegEntity, maps: GtfsDataMaps): LegRoute {
            val origin = toLegLocation(leg.origin, maps)
            val destination = toLegLocation(leg.destination, maps)
            return LegRoute(leg.timeInterval, origin, destination, leg.shape)
        }

        /**
         * The line and every listed stop must exist. The stop list keeps the leg's order and any
         * duplicates, and an unknown id aborts with MissingEntityException.
         */
        @Throws(MissingEntityException::class)
        private fun toRouteLeg(transitLineLeg: TransitLineLegEntity, maps: GtfsDataMaps): TransitLineLeg2 {
            val route = toLeg(transitLineLeg.route, maps)
            val line = maps.transitLines[transitLineLeg.lineId] ?: throw MissingEntityException("line id:${transitLineLeg.lineId} not found")
            val stops = transitLineLeg.stopIds.mapTo(ArrayList()) { stopId ->
                maps.transitStops[stopId] ?: throw MissingEntityException("stop id:$stopId not found")
            }
            return TransitLineLeg2(
                route = route, line = line, stops = stops,
                fare = transitLineLeg.fare,
                tripId = transitLineLeg.tripId
            )
        }

        /**
         * Needs the target line, the wait stop and the drop-off stop, and checks them in that
         * order. Wait legs carry no stored route, so one is built from the two stops.
         */
        @Throws(MissingEntityException::class)
        private fun toStopsLeg(waitLeg: WaitToTransitLineLegEntity, maps: GtfsDataMaps): WaitToTransitLineLeg2 {
            val line = maps.transitLines[waitLeg.waitToLine] ?: throw MissingEntityException("line id:${waitLeg.waitToLine} not found")
            val waitAtStop = maps.transitStops[waitLeg.waitAtStop] ?: throw MissingEntityException("stop id:${waitLeg.waitAtStop} not found")
            val dropOffStop = maps.transitStops[waitLeg.dropOffStop] ?: throw MissingEntityException("stop id:${waitLeg.dropOffStop} not found")

            // Both ends are given a null location type, as are the stop fallbacks of pathway walk
            // legs.
            val origin = StopLegLocation(waitAtStop, null)
            val destination = StopLegLocation(dropOffStop, null)
            // For example, waiting at stop A for a line that drops off at stop B gives the route
            // points [A, B], spanning the leg's time interval.
            val points = listOf(origin.location, destination.location)
            val polylon = Polylon(points, -1f, false)

            return WaitToTransitLineLeg2(
                route = LegRoute(waitLeg.timeInterval, origin, destination, polylon),
                waitToLine = line,
                waitAtStop = waitAtStop,
                dropOffStop = dropOffStop,
                departuresInfo = waitLeg.departuresInfo,
                serviceAlert = waitLeg.serviceAlert,
                waitOnVehicle = waitLeg.waitOnVehicle
            )
        }
    }
}

/*
 * Walks every leg of a stored itinerary and sorts each id it names into one of four sets by kind,
 * then resolves the sets. The stop, line and bicycle-stop ids go out grouped by metro in a single
 * GTFS request, and the taxi provider ids are matched against their metro's taxi configuration.
 * The local helpers below all write into the same sets, so an id named by several legs is kept
 * once. Places known only by coordinates add nothing to resolve.
 */
package com.cytadex.data.tripplan.itinerary.utils

import app.tripplan.leg.BicycleLegEntity
import app.tripplan.leg.BicycleRentalLegEntity
import app.tripplan.leg.BicycleStopLegLocationEntity
import app.tripplan.leg.CarLegEntity
import app.tripplan.leg.CarpoolLegEntity
import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.DocklessLegEntity
import app.tripplan.leg.LegLocation2
import app.tripplan.leg.LegRoute
import app.tripplan.leg.MultiTransitLinesLegEntity
import app.tripplan.leg.PathwayWalkLegEntity
import app.tripplan.leg.StopLegLocationEntity
import app.tripplan.leg.TaxiLegEntity
import app.tripplan.leg.TransitLineLegEntity
import app.tripplan.leg.WaitToMultiTransitLinesLegEntity
import app.tripplan.leg.WaitToTaxiLegEntity
import app.tripplan.leg.WaitToTransitLineLegEntity
import app.tripplan.leg.WalkLegEntity
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import entities.ItineraryEntity

/**
 * Collects what an itinerary's legs name by id (stops, lines, bicycle stops, taxi providers) in one
 * GTFS data collection request and one taxi configuration lookup per metro.
 */
class ItineraryDataCollector(
    private val gtfsDataCollectionRepository: GtfsDataCollectionRepository,
    private val taxiConfigRepository: TaxiConfigRepository,
) {

    /**
     * With no legs every set stays empty, but the GTFS request is still made, with empty maps, and
     * the result holds no taxi providers.
     */
    suspend fun collect(itinerary: ItineraryEntity): ItineraryData {
        // Linked sets drop repeated ids but keep the order they were first seen in; a transfer
        // stop that ends one line leg and starts the next is requested once.
        val stops = LinkedHashSet<MetroEntityId>()
        val lines = LinkedHashSet<MetroEntityId>()
        val bicycleStops = LinkedHashSet<MetroEntityId>()
        val taxiProviders = LinkedHashSet<MetroEntityId>()

        // A stop or bicycle-stop end is recorded by its id, while a coordinate end already carries
        // its point and caption.
        fun location(location: LegLocation2) {
            when (location) {
                is StopLegLocationEntity -> stops.add(location.stopId)
                is BicycleStopLegLocationEntity -> bicycleStops.add(location.bicycleStopId)
                is CoordinatesLegLocationEntity -> Unit
            }
        }

        fun route(route: LegRoute) {
            location(route.origin)
            location(route.destination)
        }

        // A line leg names its two ends and every stop of its sequence. For legs built by toLine,
        // the ends are also the first and last of stopIds, so the sets absorb the repeat.
        fun line(leg: TransitLineLegEntity) {
            route(leg.route)
            lines.add(leg.lineId)
            stops.addAll(leg.stopIds)
        }

        // A wait leg has no route, so only its line, the stop where it is waited for and the stop
        // where it drops off are collected.
        fun waitToLine(leg: WaitToTransitLineLegEntity) {
            lines.add(leg.waitToLine)
            stops.add(leg.waitAtStop)
            stops.add(leg.dropOffStop)
        }

        for (leg in itinerary.legs) {
            when (leg) {
                is BicycleLegEntity -> route(leg.route)
                is BicycleRentalLegEntity -> {
                    route(leg.route)
                    // Nearby bicycle stops at both ends join the same request as the route's own
                    // ends.
                    bicycleStops.addAll(leg.originNearbyBicycleStopsIds)
                    bicycleStops.addAll(leg.destinationNearbyBicycleStopsIds)
                }
                is CarLegEntity -> route(leg.route)
                is CarpoolLegEntity -> {
                    // A carpool leg holds its two ends directly rather than through a LegRoute.
                    location(leg.origin)
                    location(leg.destination)
                }
                is DocklessLegEntity -> route(leg.route)
                is MultiTransitLinesLegEntity -> leg.lineLegs.forEach(::line)
                is PathwayWalkLegEntity -> {
                    stops.add(leg.originStopId)
                    stops.add(leg.destinationStopId)
                }
                is TaxiLegEntity -> {
                    route(leg.route)
                    // The provider id is looked up in the taxi configuration, not in the GTFS
                    // request.
                    taxiProviders.add(leg.providerId)
                }
                is TransitLineLegEntity -> line(leg)
                is WaitToMultiTransitLinesLegEntity -> leg.waitLegs.forEach(::waitToLine)
                is WaitToTaxiLegEntity -> {
                    location(leg.waitAtLocation)
                    taxiProviders.add(leg.providerId)
                }
                is WaitToTransitLineLegEntity -> waitToLine(leg)
                is WalkLegEntity -> route(leg.route)
            }
        }

        // byMetro reshapes each set into metro id to its ids, the form the request takes.
        val maps = gtfsDataCollectionRepository.getGtfsDataCollection(
            GtfsDataCollectionRequest(
                bicycleStopIds = bicycleStops.byMetro(),
                transitLineIds = lines.byMetro(),
                transitStopIds = stops.byMetro(),
            )
        )
        // One configuration per metro; a metro without taxi support gives no providers.
        val providersByMetro = taxiProviders.map { it.metroId }.distinct()
            .associateWith { metroId -> taxiConfigRepository.loadConfig(metroId)?.providers.orEmpty() }
        // Each provider id maps to its metro's provider of that id; it is null when the metro has
        // no configuration or the configuration lacks that id.
        return ItineraryData(
            maps = maps,
            taxiProviders = taxiProviders.associateWith { providersByMetro[it.metroId]?.get(it.id) },
        )
    }

    /**
     * For example, {(m1,5), (m1,7), (m2,5)} becomes {m1=[5,7], m2=[5]}.
     */
    private fun Set<MetroEntityId>.byMetro(): Map<String, Set<String>> =
        groupBy({ it.metroId }, { it.id }).mapValues { (_, ids) -> ids.toSet() }
}

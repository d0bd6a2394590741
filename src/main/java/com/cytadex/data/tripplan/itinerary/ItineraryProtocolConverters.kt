package com.cytadex.data.tripplan.itinerary

import app.convert.toCurrencyAmount
import app.convert.toExternalAppData
import app.convert.toLatLonE6
import app.tripplan.leg.BicycleStopLegLocationEntity
import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.LegLocation2
import app.tripplan.leg.LegRoute
import app.tripplan.leg.StopLegLocationEntity
import app.tripplan.leg.TransitLineLegEntity
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.data.tripplan.model.leg.LegLocation
import com.cytadex.data.tripplan.model.leg.TaxiPrice
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor
import com.telmezo.cytadex.protocol.common.MVLocationType
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow
import com.telmezo.cytadex.protocol.taxi.MVTaxiPrice
import com.telmezo.cytadex.protocol.taxi.MVTaxiPriceType
import com.telmezo.cytadex.protocol.tripplanner.MVAbsoluteDirection
import com.telmezo.cytadex.protocol.tripplanner.MVFenteTixIntegrationItem
import com.telmezo.cytadex.protocol.tripplanner.MVJourney
import com.telmezo.cytadex.protocol.tripplanner.MVLineLeg
import com.telmezo.cytadex.protocol.tripplanner.MVRelativeDirection
import com.telmezo.cytadex.protocol.tripplanner.MVTaxiLegCustomDeepLinkParameter
import com.telmezo.cytadex.protocol.tripplanner.MVTime
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanShape
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLegDepartureTimes
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingInstruction
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocationType
import leg.DeparturesInfo
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import thrift.serialization.serializeToBytes

/*
 * The trip-plan answer's leg parts as the itinerary decoder (ItineraryEntitiesDecoder) stores them.
 */

/** The leg's times as the server gives them (the real-time ones when the leg is real-time). */
fun MVTime.toTimeInterval(): TimeInterval = TimeInterval(startTimeUtc, endTimeUtc)

/** The leg's route: its times, its two ends (a stop-over end keeps its kind) and its path. */
fun toLegRoute(time: MVTime, journey: MVJourney, shape: MVTripPlanShape): LegRoute = LegRoute(
    time.toTimeInterval(),
    journey.origin.toLocation(journey.originType?.toLegLocationType()),
    journey.dest.toLocation(journey.destinationType?.toLegLocationType()),
    shape.toPolyline(),
)

/** A path of no positive length is stored with length -1 (unknown). */
private fun MVTripPlanShape.toPolyline(): Polylon =
    Polylon.decode(if (distanceInMeters <= 0) -1f else distanceInMeters.toFloat(), polyline)

private fun MVIntermediateLocationType.toLegLocationType(): LegLocation.Type = when (this) {
    MVIntermediateLocationType.IMPLICIT -> LegLocation.Type.IMPLICIT
    MVIntermediateLocationType.EXPLICIT -> LegLocation.Type.EXPLICIT
}

/**
 * A stop or bicycle stop of a known metro is kept by id (resolved against the GTFS data when the
 * itinerary is read); any other place by its point and caption.
 */
fun MVLocationDescriptor.toLocation(type: LegLocation.Type?): LegLocation2 = when {
    this.type == MVLocationType.Stop && isSetId() && isSetMetroId() ->
        StopLegLocationEntity(MetroEntityId(metroId.toString(), id.toString()), type)
    this.type == MVLocationType.BicycleStop && isSetId() && isSetMetroId() ->
        BicycleStopLegLocationEntity(MetroEntityId(metroId.toString(), id.toString()), type)
    else -> CoordinatesLegLocationEntity(caption, latLon.toLatLonE6(), null, null, type)
}


/**
 * A ride on one line, from its first stop to its last. A leg that is not paid for on its own has
 * a fare of -1 in its currency.
 */
fun MVLineLeg.toLine(): TransitLineLegEntity {
    val metro = metroId.toString()
    val stopIds = stopSequenceIds.map { MetroEntityId(metro, it.toString()) }
    return TransitLineLegEntity(
        route = LegRoute(
            time.toTimeInterval(),
            StopLegLocationEntity(stopIds.first(), null),
            StopLegLocationEntity(stopIds.last(), null),
            shape.toPolyline(),
        ),
        lineId = MetroEntityId(metro, lineId.toString()),
        stopIds = stopIds,
        fare = legFare?.let { fare ->
            if (fare.payForThisLeg) fare.price.toCurrencyAmount() else CurrencyAmount(fare.price.currencyCode, BigDecimal(-1))
        },
        tripId = if (isSetTripId()) tripId.toString() else null,
    )
}

fun MVWalkingInstruction.toTurnInstruction(): TurnInstruction {
    val direction = if (direction.isSetRelativeDirection()) {
        when (direction.relativeDirection!!) {
            MVRelativeDirection.Depart -> TurnInstruction.Direction.DEPART
            MVRelativeDirection.HardLeft -> TurnInstruction.Direction.HARD_LEFT
            MVRelativeDirection.Left -> TurnInstruction.Direction.LEFT
            MVRelativeDirection.SlightlyLeft -> TurnInstruction.Direction.SLIGHTLY_LEFT
            MVRelativeDirection.Continue -> TurnInstruction.Direction.CONTINUE
            MVRelativeDirection.SlightlyRight -> TurnInstruction.Direction.SLIGHTLY_RIGHT
            MVRelativeDirection.Right -> TurnInstruction.Direction.RIGHT
            MVRelativeDirection.HardRight -> TurnInstruction.Direction.HARD_RIGHT
            MVRelativeDirection.CircleClockwise -> TurnInstruction.Direction.CIRCLE_CLOCKWISE
            MVRelativeDirection.CircleCounterclockwise -> TurnInstruction.Direction.CIRCLE_COUNTERCLOCKWISE
            MVRelativeDirection.Elevator -> TurnInstruction.Direction.ELEVATOR
            MVRelativeDirection.UturnLeft -> TurnInstruction.Direction.U_TURN_LEFT
            MVRelativeDirection.UturnRight -> TurnInstruction.Direction.U_TURN_RIGHT
        }
    } else {
        when (direction.absoluteDirection!!) {
            MVAbsoluteDirection.North -> TurnInstruction.Direction.NORTH
            MVAbsoluteDirection.Northeast -> TurnInstruction.Direction.NORTH_EAST
            MVAbsoluteDirection.East -> TurnInstruction.Direction.EAST
            MVAbsoluteDirection.Southeast -> TurnInstruction.Direction.SOUTH_EAST
            MVAbsoluteDirection.South -> TurnInstruction.Direction.SOUTH
            MVAbsoluteDirection.Southwest -> TurnInstruction.Direction.SOUTH_WEST
            MVAbsoluteDirection.West -> TurnInstruction.Direction.WEST
            MVAbsoluteDirection.Northwest -> TurnInstruction.Direction.NORTH_WEST
        }
    }
    return TurnInstruction(direction, streetName)
}

/** Null when the item names no service, no item or no flow. */
fun MVFenteTixIntegrationItem.toFenteTixItem(): FenteTixIntegrationItem? {
    if (serviceId.isNullOrEmpty() || itemId.isNullOrEmpty() || flows.isNullOrEmpty()) return null
    return FenteTixIntegrationItem(
        serviceId,
        itemId,
        flows.map { flow ->
            when (flow!!) {
                MVFenteTixIntegrationFlow.DEEP_LINK -> FenteTixIntegrationItem.FlowType.DEEP_LINK
                MVFenteTixIntegrationFlow.RESERVE -> FenteTixIntegrationItem.FlowType.RESERVE
                MVFenteTixIntegrationFlow.UNLOCK -> FenteTixIntegrationItem.FlowType.UNLOCK
            }
        },
        if (isSetDeepLink()) deepLink.toExternalAppData() else null,
    )
}

fun MVTaxiPrice.toTaxiPrice(): TaxiPrice = TaxiPrice(
    when (type!!) {
        MVTaxiPriceType.FIXED -> TaxiPrice.TaxiPriceType.FIXED
        MVTaxiPriceType.METERED -> TaxiPrice.TaxiPriceType.METERED
    },
    formattedPrice,
)

/** The provider's deep-link parameters by name; a later one of the same name wins. */
fun List<MVTaxiLegCustomDeepLinkParameter>.toDeepLinkParameters(): Map<String, String> =
    associate { it.key to it.value }

/**
 * The line's next departures from the stop. How the server lists them and turns them into a
 * schedule is not in the sources, so the schedule is empty (the leg's own times show) and the
 * server's struct is kept as it came.
 */
@Suppress("UNUSED_PARAMETER")
fun MVWaitToLineLegDepartureTimes.toDeparturesInfo(lineId: MetroEntityId, stopId: MetroEntityId): DeparturesInfo =
    DeparturesInfo(Schedule(emptyList()), serializeToBytes(ByteArrayOutputStream()))

/**
 * The same amount in the form the itinerary model keeps it: ItineraryMetadata's fare and the
 * carpool leg's prices are [currency.CurrencyAmount] while the stored legs keep [CurrencyAmount].
 */
fun CurrencyAmount.toAmount(): currency.CurrencyAmount = currency.CurrencyAmount(amount, currencyCode)

/*
 * Scans every leg of the given itineraries and gathers the ids whose real-time data should be
 * fetched: line-stop pairs for transit-line waits and bicycle stop ids for rental legs. Wait legs
 * qualify when their end time falls within a per-metro minute range read from configuration, which
 * is cached only for the length of one call. Rental legs qualify against a fixed -15 minute
 * threshold instead. Sets drop duplicate ids across itineraries, and the results are returned
 * alongside the input itineraries.
 */
package com.cytadex.data.tripplan.realtime

import app.tripplan.protocol.TripPlanConfig2 as TripPlanConfig
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.line.LineStopPoint
import com.cytadex.data.configuration.ConfigurationRepository
import leg.BicycleRentalLeg2 as BicycleRentalLeg
import app.tripplan.itinerary.Itinerary2 as Itinerary
import leg.WaitToMultiTransitLinesLeg2 as WaitToMultiTransitLinesLeg
import leg.WaitToTransitLineLeg2 as WaitToTransitLineLeg
import util.time.ClockProvider

internal class CollectLegsRealTimeIds(
  private val configurationRepository: ConfigurationRepository,
) {

  /**
   * Legs of any other type add nothing, so an itinerary without wait or rental legs contributes no
   * ids.
   */
  suspend operator fun invoke(itineraries: Collection<Itinerary>): RealTimeIdsCollection {
    // Empty input returns at once, without reading any configuration.
    if (itineraries.isEmpty()) {
      return RealTimeIdsCollection(itineraries, emptySet(), emptySet())
    } else {
      // This map is local to the call, so ranges are looked up again on each invocation rather
      // than kept between calls.
      val metroToRealTimeRange = mutableMapOf<String, LongRange>()

      val transitLineLegIds = mutableSetOf<LineStopPoint>()
      val bicycleRentalLegIds = mutableSetOf<MetroEntityId>()
      itineraries.asSequence().flatMap { it.legs }.forEach { leg ->
        when (leg) {
          is BicycleRentalLeg -> {
            // The clock is read separately for each rental leg, so legs in one call can be
            // compared against slightly different instants.
            val now = ClockProvider.clock.now().toEpochMilliseconds()
            // inWholeMinutes truncates toward zero; when the minute count between the leg end and
            // now is -15 or more, every known origin, destination and nearby stop is collected.
            if ((UtcTime.durationBetween(leg.timeInterval.end, now).inWholeMinutes) >= -15) {
              leg.originStation?.let { bicycleRentalLegIds += MetroEntityId(it.metroId, it.id) }
              leg.originNearbyBicycleStops.forEach {
                bicycleRentalLegIds += MetroEntityId(it.metroId, it.id)
              }
              leg.destinationStation?.let { bicycleRentalLegIds += MetroEntityId(it.metroId, it.id) }
              leg.destinationNearbyBicycleStops.forEach { bicycleRentalLegIds += MetroEntityId(it.metroId, it.id) }
            }
          }

          is WaitToMultiTransitLinesLeg -> {
            // Only the primary wait leg's metro selects the range, and when it passes, every wait
            // leg is added.
            val range = getRange(metroToRealTimeRange, leg.primaryWaitLeg.waitToLine.metroId)
            if (leg.timeInterval.end.isWithinTimeRange(range)) {
              leg.waitLegs.forEach { transitLineLegIds += it.toArrivalLine() }
            }
          }

          is WaitToTransitLineLeg -> {
            val range = getRange(metroToRealTimeRange, leg.waitToLine.metroId)
            if (leg.timeInterval.end.isWithinTimeRange(range)) {
              transitLineLegIds += leg.toArrivalLine()
            }
          }

          else -> {}
        }
      }
      return RealTimeIdsCollection(
        itineraries,
        transitLineLegIds,
        bicycleRentalLegIds
      )
    }
  }

  // Cached per metro so the configuration is read once for each metro id.
  private suspend fun getRange(metroToRealTimeRange: MutableMap<String, LongRange>, metroId: String): LongRange =
    metroToRealTimeRange[metroId] ?: configurationRepository
      .getConfigurationKey(metroId, TripPlanConfig.realTimeRange)
      .also { range ->
        metroToRealTimeRange[metroId] = range
      }

  /**
   * The receiver is an epoch-millisecond time; its whole-minute distance to now must fall inside
   * the range, both ends inclusive.
   */
  private fun Long.isWithinTimeRange(range: LongRange): Boolean {
    val waitMinutes = UtcTime.durationBetween(this, ClockProvider.clock.now().toEpochMilliseconds()).inWholeMinutes
    return waitMinutes in range
  }
}

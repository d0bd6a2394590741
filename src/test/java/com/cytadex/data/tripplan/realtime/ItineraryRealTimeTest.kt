/*
 * Checks two steps of itinerary real-time on legs built in memory. `CollectLegsRealTimeIds` picks
 * the line-stop points and bicycle stop ids whose arrivals should be asked for.
 * `RealTimeTransformFlow` maps a `RealTimeCollection` of found arrivals onto per-leg real-time
 * info. All times are offsets from the moment the test instance is created, and the configuration
 * stub answers every key with its default. Every stop, line and dock is in metro "1".
 */
package com.cytadex.data.tripplan.realtime

import android.net.Uri
import android.util.SparseArray
import app.tripplan.itinerary.Itinerary2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.PersistentImageSet
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.arrivals.bicyclestop.BicycleMelreRex
import com.cytadex.data.arrivals.line.LineSchedule
import com.cytadex.data.arrivals.line.LineStopPoint
import com.cytadex.data.arrivals.line.remote.DefaultTransitLineScheduleRemoteDataSource
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.ItineraryMetadata
import com.cytadex.data.tripplan.model.leg.BicycleStopLegLocation
import com.cytadex.data.tripplan.model.leg.CoordinatesLegLocation
import com.cytadex.data.tripplan.model.leg.LegLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import leg.BicycleRentalLeg2
import leg.DeparturesInfo
import leg.Leg2
import leg.LegRoute
import leg.WaitToMultiTransitLinesLeg2
import leg.WaitToTransitLineLeg2
import leg.WalkLeg2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.metro.BicycleProvider
import transit.metro.BicycleStop
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import transit.metro.TransitAgency2
import transit.metro.TransitLine2
import transit.metro.TransitLineGroup2
import transit.metro.TransitLineGroupImageRefParams
import transit.metro.TransitStop
import transit.metro.TransitStopAmenities

/**
 * The itineraries' real-time rules: which legs' arrivals are asked for (a wait leg departing within
 * its metro's real-time range, a rental leg not ended more than 15 minutes ago), and how found
 * arrivals are put on the legs.
 */
@RunWith(RobolectricTestRunner::class)
class ItineraryRealTimeTest {

    /**
     * Read once per test instance. Leg times are built relative to it, so the real-time windows
     * are judged against the clock when the test runs.
     */
    private val now = System.currentTimeMillis()
    private val place = CoordinatesLegLocation(null, LatLonE6(32_000_000, 34_000_000), null, null, null)
    private val image = UriImage(Uri.parse("file:///type.png"))
    private val bicycleStop = BicycleStop(
        "1", "r", "en", "b1", BicycleProvider("1", "r", "en", "p", "Bikes", null, 0, 0, true),
        LatLonE6(32_000_000, 34_000_000), "Dock", null,
    )

    /**
     * For example, `minutes(10)` is now + 600,000 ms and `minutes(-20)` is 20 minutes ago.
     */
    private fun minutes(m: Long) = now + m * 60_000L

    /**
     * A one-minute leg that ends at `end` and starts at `place`. For example, `route(minutes(10))`
     * runs from now + 9 min to now + 10 min.
     */
    private fun route(end: Long, destination: LegLocation = place) =
        LegRoute(TimeInterval(end - 60_000L, end), place, destination, Polylon(emptyList(), false))

    /**
     * The id becomes the stop's entity id in metro "1", so `stop("s1")` is `MetroEntityId("1",
     * "s1")`.
     */
    private fun stop(id: String) = TransitStop(
        "1", "r", "en", id, "Stop $id", null, null, PersistentImageSet(SparseArray()), LatLonE6(32_000_000, 34_000_000),
        emptyList(), emptyList(), emptyList(), emptyList(), TransitType("bus", "Bus", TransitType.VehicleType.BUS, image),
        TransitStopAmenities(0),
    )

    // A line of group g1, as the GTFS data wires each line to its group.
    private fun line(id: String) = TransitLine2("1", "r", "en", id, null, "Centre", null, null).also {
        // The group object itself is thrown away. Only its construction with the line in its list
        // matters, and the expected "g1" in `LineStopPoint` depends on it.
        TransitLineGroup2("1", "r", "en", "g1", TransitAgency2("1", "r", "en", "a", TransitType("bus", "Bus", TransitType.VehicleType.BUS, image), "Agency", null),
            0, "1", null, null, arrayListOf(it), null, null, PersistentImageRefSet(SparseArray()), TransitLineGroupImageRefParams("00000000", SparseArray(), "0"))
    }

    /**
     * The wait leg's departure is its route's end time.
     */
    private fun waitLeg(line: String, stop: String, departure: Long) = WaitToTransitLineLeg2(
        route(departure), line(line), stop(stop), stop("end"),
        DeparturesInfo(Schedule(emptyList()), null), null, false,
    )

    /**
     * The id's second part is the number of legs.
     */
    private fun itinerary(vararg legs: Leg2) = Itinerary2(
        ItineraryId("plan", legs.size.toString()),
        ItineraryMetadata("s", ItineraryMetadata.GroupType.NONE, null, null, false, false, false, null, null, null, false),
        legs.toList(),
        Any(),
    )

    /** The metro's configuration at its defaults: a real-time range of 15 minutes before to 30 after. */
    private val configuration = object : ConfigurationRepository {
        // Every single key resolves to its default value, and the many-key stream emits nothing.
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> = flowOf(key.defaultValue)
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T = key.defaultValue
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> = emptyFlow()
    }

    @Test
    fun collectsOnlyLegsWithinTheirRealTimeWindow() = runBlocking {
        val rentalDock = BicycleStopLegLocation(bicycleStop, null)
        // The L1 wait at +10 min lies inside the 30-minute range, while the L2 wait at +120 min
        // does not. The rental leg ended at -20 min, more than 15 minutes ago.
        val ids = CollectLegsRealTimeIds(configuration)(
            listOf(
                itinerary(waitLeg("L1", "s1", minutes(10)), waitLeg("L2", "s2", minutes(120))),
                itinerary(BicycleRentalLeg2(route(minutes(-20), rentalDock), arrayListOf(), arrayListOf(), emptyList(), null)),
            ),
        )
        // L1's point carries its group id "g1", taken from the group that the line was built into.
        assertEquals(setOf(LineStopPoint(MetroEntityId("1", "L1"), MetroEntityId("1", "s1"), "g1")), ids.transitLineLegsToIdsMap)
        assertTrue(ids.bicycleRentalLegsToIdsMap.isEmpty())

        // A rental leg ending in 5 minutes is within range, so its dock id (metro "1", "b1") is
        // collected.
        val recent = CollectLegsRealTimeIds(configuration)(
            listOf(itinerary(BicycleRentalLeg2(route(minutes(5), rentalDock), arrayListOf(), arrayListOf(), emptyList(), null))),
        )
        assertEquals(setOf(MetroEntityId("1", "b1")), recent.bicycleRentalLegsToIdsMap)
    }

    @Test
    fun putsFoundArrivalsOnTheirLegs() = runBlocking {
        // `found` and `alone` depart at the same time. The only difference is that the collection
        // below has arrivals for `found`'s line.
        val found = waitLeg("L1", "s1", minutes(10))
        val alone = waitLeg("L2", "s2", minutes(10))
        // A walk ending at the dock, whose arrivals are keyed by the dock's id `MetroEntityId("1",
        // "b1")`.
        val walk = WalkLeg2(route(minutes(2), BicycleStopLegLocation(bicycleStop, null)), emptyList(), null)
        // A multi-line leg whose only line is `alone`, which has no arrivals.
        val multi = WaitToMultiTransitLinesLeg2(alone, listOf(alone), null)
        val trip = itinerary(walk, found, multi)
        val schedule = LineSchedule(Schedule(emptyList()))
        val dock = BicycleMelreRex()
        val repository = DefaultItineraryRealTimeRepository(configuration, DefaultTransitLineScheduleRemoteDataSource(HttpClient(OkHttp)))
        // The collection holds the trips, the line arrivals keyed by `found.toArrivalLine()`, the
        // dock arrivals keyed by the bicycle stop id, and an empty fourth map.
        val collection = RealTimeCollection(
            listOf(trip),
            mapOf(found.toArrivalLine() to schedule),
            mapOf(MetroEntityId("1", "b1") to dock),
            emptyMap(),
        )

        // The cast fails the test if the first emission is of another real-time type.
        val info = RealTimeTransformFlow(flowOf(collection), repository, 0).first() as ItinerariesRealTimeInfo

        // The multi-line leg none of whose lines has arrivals gets no entry.
        assertEquals(
            mapOf(walk to WalkLegRealTimeInfo(dock), found to WaitToTransitLineLegRealTimeInfo(schedule)),
            info.realTimeInfoByItinerary.getValue(trip).realTimeInfoByLeg,
        )
    }
}

/*
 * Tests DefaultFullTripPlansRepository against TripPlanSearchServer. The first test checks the
 * posted request, the plans the flow emits, the stored itinerary and the history entry. The second
 * makes the server answer 500. The third points the repository at BackendStandIn instead of the
 * fixed answer. Each test instance has its own server and scope, and stop shuts both down.
 */
package com.cytadex.data.tripplan.full

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.itinerary.DefaultItinerariesRepository
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.tripplanner.MVTimeType
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanPref
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.net.URI
import leg.WalkLeg2
import org.apache.thrift.TDeserializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/**
 * A search is posted to the server, whose answer (sections, an itinerary, its later price) becomes
 * the plan's sections and results; the itinerary is stored under the plan's id and the plan is
 * saved to the history.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultFullTripPlansRepositoryTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The server starts when it is built, so it is already listening before any test runs.
     */
    private val server = TripPlanSearchServer(scope)

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * Every test starts from this search: Home to Work at the server's points, arriving at
     * 4,000,000,000,000 ms, with least walking, bus and bicycle, and at most 15 walking minutes.
     */
    private val params = TripPlanParams(
        metroId = "5",
        route = TripPlanRoute(
            TripPlanLocation(server.home, LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
            TripPlanLocation(server.work, LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
            emptyList(),
        ),
        initiator = "test",
        time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.ARRIVE, true),
        routeType = TripPlanRouteType.LEAST_WALKING,
        transportTypes = setOf(TripPlanTransportType.BUS, TripPlanTransportType.BICYCLE),
        isSlowWalking = false,
        maxWalkingMinutes = 15,
        isAccessible = true,
        preferredRoutes = emptyList(),
        skipTaxiSearch = false,
    )

    @Test
    fun theServersItinerariesMakeThePlanAndAreStored() = runBlocking {
        // toList waits for the flow to end, and getOrThrow fails the test on any failed emission.
        val plans = server.repository.getTripPlan(params).toList().map { it.getOrThrow() }

        // The search as posted.
        val sent = MVTripPlanRequest().also { TDeserializer(TBinaryProtocol.Factory()).deserialize(it, server.received) }
        assertEquals("Home", sent.fromLocation.location.caption)
        assertEquals(MVTimeType.Arrival, sent.timeType)
        assertEquals(4_000_000_000_000L, sent.timeUtc)
        assertEquals(MVTripPlanPref.LeastWalking, sent.tripPlanPref)
        // Of BUS and BICYCLE, only Bus is sent as a route type.
        assertEquals(listOf(MVRouteType.Bus), sent.routeTypes)
        // The 15 walking minutes are sent as a Short.
        assertEquals(15.toShort(), sent.personalPreferences.maxWalkingMinutes)

        // The plan grows with each result and ends finished, its walk in the suggested routes at
        // the price the update gave it.
        assertEquals(listOf(false, false, false, true), plans.map { it.isRequestFinished })
        // The checks below use the finished plan.
        val plan = plans.last()
        assertEquals(TripPlanSection.SectionType.SUGGESTED_ROUTES, plan.config.sections.single().type)
        // Results are keyed by the section id the server sent, 7, as a string.
        val itinerary = (plan.resultsBySectionId["7"] as List<*>).single() as TripPlanItinerary
        // The itinerary's request id ties it to this plan, and the store below is read by that id.
        assertEquals(plan.id, itinerary.itinerary.itineraryId.requestId)
        assertEquals("Work", (itinerary.itinerary.legs.single() as WalkLeg2).route.destination.description)
        // The end time of 1,900,000 is the walk leg's time as the server sent it.
        assertEquals(1_900_000L, itinerary.itinerary.endTime)
        // The amount of 550 in the update becomes 5.50; BigDecimal equality also compares scale,
        // so 5.5 would not match.
        assertEquals(BigDecimal("5.50"), itinerary.itinerary.metadata.fare!!.amount)

        // Stored: the itineraries screen and the history read it back by the plan's id.
        val stored = DefaultItinerariesRepository(server.entities, server.raw, server.collector, server.converter).getItinerariesBySection(plan.id, "7")!!
        // This reads the itinerary back under section 7 through a second repository built on the
        // server's stores.
        assertEquals("walk-1", stored.single().itineraryId.id)
        // The history check waits 200 ms first, so it does not rely on the entry being saved by
        // the time the flow ends.
        Thread.sleep(200)
        assertEquals(plan.id, server.saved.single().requestId)
    }

    @Test
    fun aFailedSearchEndsInOneFailure() = runBlocking {
        // The setter also sets the loopback server's status.
        server.status = 500

        val plans = server.repository.getTripPlan(params).toList()

        // A failed search emits exactly one failure and nothing else.
        assertTrue(plans.single().isFailure)
        // No history entry is kept for a failed search.
        assertTrue(server.saved.isEmpty())
    }

    @Test
    fun theStandInPlansFromTheRequestsPlacesAndTime() = runBlocking {
        // Two places in Riverton, by Central Station: no line saves walking, so the plan is the walk.
        val standIn = BackendStandIn().start()
        // Only this helper's repository is used here; its client goes to BackendStandIn's port.
        val search = TripPlanSearchServer(scope, URI(standIn.url()).port)
        val arrival = 4_000_000_000_000L
        // This is metro 1 with two points close together, arriving at the same time as before.
        val riverton = params.copy(
            metroId = "1",
            route = TripPlanRoute(
                TripPlanLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
                TripPlanLocation(LatLonE6(51_999_800, -999_600), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
                emptyList(),
            ),
            time = TripPlanTime(UtcTime(arrival), TripPlanTime.Type.ARRIVE, true),
        )

        val plan = search.repository.getTripPlan(riverton).toList().last().getOrThrow()
        // Both servers are stopped before the asserts, so a failing check does not leave them
        // running.
        search.stop()
        standIn.stop()

        // There are two sections here, SUGGESTED_ROUTES then GO_GREEN.
        assertEquals(listOf(TripPlanSection.SectionType.SUGGESTED_ROUTES, TripPlanSection.SectionType.GO_GREEN), plan.config.sections.map { it.type })
        // The walk sits in section 2.
        val walk = ((plan.resultsBySectionId["2"] as List<*>).single() as TripPlanItinerary).itinerary.legs.single() as WalkLeg2
        assertEquals("Home", walk.route.origin.description)
        assertEquals("Work", walk.route.destination.description)
        // With an arrive-by time, the walk ends exactly at the arrival asked for and starts before
        // it.
        assertEquals(arrival, walk.timeInterval.end)
        assertTrue(walk.timeInterval.start < arrival)
    }
}

package com.cytadex.itinerary

import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.commons.appdata.loadPart
import com.cytadex.extension.appDataManager2
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.app.home.waitFor
import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.itinerary.model.leg.WalkLeg
import component.GeneratedComponentOwner
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/**
 * A trip plan the backend stand-in answers carries, with each itinerary, the itinerary in the older
 * model (ItineraryProtocolMapper) that the itinerary screen takes.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanOldItineraryTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun aRideOnALineIsDecodedIntoTheOlderItinerary() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        // The plan reads the metro's stored configuration (its taxi support), which the repository fetches from the stand-in.
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() }
        // By Central Station to by the Harbour in Riverton: line 10011 rides from one to the other.
        val params = TripPlanParams(
            metroId = "1",
            route = TripPlanRoute(
                TripPlanLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
                TripPlanLocation(LatLonE6(52_011_800, -985_200), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
                emptyList(),
            ),
            initiator = "test",
            time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.DEPART, true),
            routeType = TripPlanRouteType.FASTEST,
            transportTypes = emptySet(),
            isSlowWalking = false,
            maxWalkingMinutes = -1,
            isAccessible = false,
            preferredRoutes = emptyList(),
            skipTaxiSearch = true,
        )

        // Off the main thread, whose looper the app's parts load on: the metro's context is loaded as at
        // the app's start (it stores the metro's revision, at which the plan reads the GTFS data), then the plan.
        var plans: Result<List<Result<FullTripPlan>>>? = null
        thread {
            plans = runCatching {
                runBlocking {
                    RuntimeEnvironment.getApplication().appDataManager2.loadPart<MetroContext>("METRO_CONTEXT")
                    component.tripPlansRepositoryProvider.get().getTripPlan(params).toList()
                }
            }
        }
        waitFor(60_000) { plans != null }
        val plan = plans!!.getOrThrow().last().getOrThrow()

        val ride = plan.resultsBySectionId.values.flatMap { it as List<*> }.filterIsInstance<TripPlanItinerary>().map { it.itinerary }
            .first { it.itineraryId.id.startsWith("1-10011-") }
        val old = ride.oldItinerary as Itinerary
        assertEquals(ride.itineraryId.id, old.id)
        assertEquals(listOf(WalkLeg::class, WaitToTransitLineLeg::class, TransitLineLeg::class, WalkLeg::class), old.legs.map { it::class })
        val line = old.legs[2] as TransitLineLeg
        assertEquals(10011, line.lineRef.serverId.value)
        assertEquals(listOf(101, 102, 103), line.stopRefs.map { it.serverId.value })
    }
}

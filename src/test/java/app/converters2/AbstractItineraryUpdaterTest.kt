package app.converters2

import app.clicks4.StopInfo
import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.extension.appDataManager2
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.network.model.ServerId
import component.GeneratedComponentOwner
import config.AppConfiguration
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The real-time updater of an itinerary the trip plan gives fills its cache from the stand-in's line arrivals, per line and line group. */
@RunWith(RobolectricTestRunner::class)
class AbstractItineraryUpdaterTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun anItinerarysLineGetsItsNextDeparturesAtItsStop() {
        var updates = 0
        val updater = object : AbstractItineraryUpdater(RuntimeEnvironment.getApplication()) {
            override fun onCacheUpdated(itineraryCache: ItineraryCache) {
                updates++
            }
        }
        val itinerary = plan(TripPlanTime(UtcTime(System.currentTimeMillis()), TripPlanTime.Type.DEPART, true))
        updater.setItinerary(itinerary)
        val asked = System.currentTimeMillis()
        updater.start()
        waitFor { updates > 0 }
        updater.stop()

        // Line 10011 of line group 1001 leaves stop 101, its first, every ten minutes: the next three
        // from now, read back for the leg's boarding stop; stop 104 is on none of its trips' pattern.
        val leg = itinerary.legs.filterIsInstance<TransitLineLeg>().single()
        val lineId = leg.lineRef.serverId
        val lineGroupId = leg.lineGroupRef.serverId
        assertEquals(ServerId(1001), lineGroupId)
        val times = updater.cache.getSchedule(lineId, lineGroupId, leg.stopRefs[0].serverId, null)!!.schedule.times.map { it.timeMillis }
        assertEquals(3, times.size)
        assertTrue(times[0] >= asked && times[0] % 600_000 == 0L)
        assertEquals(listOf(times[0] + 600_000, times[0] + 1_200_000), times.drop(1))
        assertNull(updater.cache.getSchedule(lineId, lineGroupId, ServerId(104), null))
    }

    @Test
    fun anItineraryThatHasEndedAsksForNothing() {
        val updater = object : AbstractItineraryUpdater(RuntimeEnvironment.getApplication()) {
            override fun onCacheUpdated(itineraryCache: ItineraryCache) {
            }
        }
        // Arriving by a time in 2023.
        updater.setItinerary(plan(TripPlanTime(UtcTime(1_700_000_000_000L), TripPlanTime.Type.ARRIVE, true)))
        updater.start()
        assertNull(updater.scheduleTask)
        updater.stop()
    }

    @Test
    fun aCopyOfTheCacheKeepsItsStopsWhenTheCacheIsClearedLater() {
        val cache = AbstractItineraryUpdater.ItineraryCache()
        val stop = StopInfo(ServerId(7), 3, 5)
        cache.stopsById[stop.id] = stop
        // The itinerary screen shows a copy, while the updater clears its cache for the next itinerary.
        val copy = cache.clone() as AbstractItineraryUpdater.ItineraryCache
        cache.stopsById.clear()
        assertSame(stop, copy.getStop(ServerId(7)))
    }

    /** The stand-in's ride on line 10011 from by Central Station to by the Harbour in Riverton, at the time. */
    private fun plan(time: TripPlanTime): Itinerary {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        val params = TripPlanParams(
            metroId = "1",
            route = TripPlanRoute(
                TripPlanLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
                TripPlanLocation(LatLonE6(52_011_800, -985_200), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
                emptyList(),
            ),
            initiator = "test",
            time = time,
            routeType = TripPlanRouteType.FASTEST,
            transportTypes = emptySet(),
            isSlowWalking = false,
            maxWalkingMinutes = -1,
            isAccessible = false,
            preferredRoutes = emptyList(),
            skipTaxiSearch = true,
        )
        // Off the main thread, whose looper the parts load on; the updater asks only once the metro's
        // context and configuration are loaded.
        var plans: Result<List<Result<FullTripPlan>>>? = null
        thread {
            plans = runCatching {
                runBlocking {
                    app.appDataManager2.loadPart<MetroContext>("METRO_CONTEXT")
                    app.appDataManager2.loadPart<AppConfiguration>("CONFIGURATION")
                    component.tripPlansRepositoryProvider.get().getTripPlan(params).toList()
                }
            }
        }
        waitFor(60_000) { plans != null }
        return plans!!.getOrThrow().last().getOrThrow().resultsBySectionId.values.flatMap { it as List<*> }
            .filterIsInstance<TripPlanItinerary>().first { it.itinerary.itineraryId.id.startsWith("1-10011-") }.itinerary.oldItinerary as Itinerary
    }
}

package com.cytadex.data.tripplan.realtime

import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.DefaultConfigurationRepository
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
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import leg.WaitToTransitLineLeg2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/**
 * The real-time of a planned ride, as the trip plan screen's state follows each plan with it: the stand-in's ride
 * on line 1 from Central Station, leaving within the metro's real-time range, gets the line's next departure from
 * the stop by the stand-in's timetable.
 */
@RunWith(RobolectricTestRunner::class)
class RideRealTimeDepartureTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun aRidesWaitGetsItsLinesNextDepartureFromTheArrivals() {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val component = app.generatedComponent() as AppComponent
        // The user is stored first, so loading the app's parts finds it instead of creating one.
        storeUser("1")
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        // Waits until the configuration has properties, so the real-time range comes from the
        // loaded configuration.
        waitFor { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() }
        val params = TripPlanParams(
            "1",
            TripPlanRoute(
                TripPlanLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
                TripPlanLocation(LatLonE6(52_011_800, -985_200), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
                emptyList(),
            ),
            "test", TripPlanTime(UtcTime(System.currentTimeMillis()), TripPlanTime.Type.DEPART, true), TripPlanRouteType.FASTEST,
            emptySet(), false, -1, false, emptyList(), true,
        )
        // Off the main thread, whose looper the app's parts load on: the plan, then its real-time as the trip plan's state asks it.
        var found: Result<Pair<List<Any?>, ItinerariesRealTimeInfo>>? = null
        // Taken before the thread starts, so it is the earliest moment the arrivals can have been
        // asked for.
        val asked = System.currentTimeMillis()
        thread {
            // A failure on the thread is caught here and rethrown on the test thread by
            // `getOrThrow()`.
            found = runCatching {
                runBlocking {
                    app.appDataManager2.loadPart<MetroContext>("METRO_CONTEXT")
                    // The flow's last emission is the complete plan, and `getOrThrow()` fails the
                    // test if it carries an error.
                    val plan: FullTripPlan = component.tripPlansRepositoryProvider.get().getTripPlan(params).toList().last().getOrThrow()
                    // Each section's result is a list, from which only its `TripPlanItinerary`
                    // entries are kept.
                    val itineraries = plan.resultsBySectionId.values.flatMap { (it as List<*>).filterIsInstance<TripPlanItinerary>().map { it.itinerary } }
                    itineraries to component.realTimeSourceProvider.get().observeRealTime(itineraries).first() as ItinerariesRealTimeInfo
                }
            }
        }
        assertTrue(standIn.served().toString(), waitFor(60_000) { found != null })
        val (itineraries, realTime) = found!!.getOrThrow()
        val ride = itineraries.filterIsInstance<app.tripplan.itinerary.Itinerary2>().first { it.itineraryId.id.startsWith("1-10011-") }
        // `single()` fails the test unless the ride has exactly one wait leg.
        val wait = ride.legs.filterIsInstance<WaitToTransitLineLeg2>().single()
        val info = realTime.realTimeInfoByItinerary.getValue(ride).realTimeInfoByLeg[wait] as WaitToTransitLineLegRealTimeInfo

        // Line 1 to Harbour leaves Central Station, its first stop, from 05:30 London time every 12 minutes (data.json):
        // its next departure when the arrivals were asked.
        val first = ZonedDateTime.now(ZoneId.of("Europe/London")).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli() + 330 * 60_000L
        // Rounds `at` up to the next 12-minute (720,000 ms) step from `first`, and never earlier
        // than `first`. At `first` + 1 ms, `floorDiv(720,000, 720,000)` is 1, giving `first` + 12
        // min. At exactly `first`, `floorDiv(719,999, 720,000)` is 0, giving `first`. Any time
        // before `first` gives a negative quotient, which is raised to 0.
        val next = { at: Long -> first + maxOf(0, Math.floorDiv(at - first + 720_000 - 1, 720_000L)) * 720_000 }
        val departure = info.lineSchedule.schedule.arrivals.first().realTime!!.epochMilliseconds
        // The range allows for a timetable step being crossed while the request was running.
        assertTrue("$departure", departure in next(asked)..next(System.currentTimeMillis()))
    }
}

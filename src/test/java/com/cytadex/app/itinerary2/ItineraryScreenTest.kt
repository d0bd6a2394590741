package com.cytadex.app.itinerary2

import analytics.LifecycleAnalyticsTracker
import analytics.flow2.FlowTracker
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import androidx.collection.mutableScatterMapOf
import androidx.fragment.app.FragmentActivity
import app.config2.AppConfiguration
import app.config2.AppTripPlanConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.app.itinerary2.view.leg.bicycle.ItineraryBicycleRentalLegView
import com.cytadex.app.itinerary2.view.leg.car.ItineraryCarLegView
import com.cytadex.app.itinerary2.view.leg.dockless.ItineraryDocklessScooterLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryMultiTransitLineLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryWaitToTransitLineLegView
import com.cytadex.app.tripplanner.TripPlanBridgeImpl
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.extension.appDataManager2
import com.cytadex.feature.tripplan.model.TripPlanCalculator
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanItineraryResultItem
import com.cytadex.feature.tripplan.ui.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.map.MapFragment
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.routes.FavoriteRoute
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.user.StandInRule
import component.GeneratedComponentOwner
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import format.FormatUseCases
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * A tap on a ride of the stand-in's trip plan opens the itinerary's details screen, which lists the ride's legs.
 */
@RunWith(RobolectricTestRunner::class)
class ItineraryScreenTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    /** The stand-in's plan from by Central Station to by the Harbour in Riverton, as the trip plan screen lists it. */
    private fun planItems(component: AppComponent, transportTypes: Set<TripPlanTransportType>): List<TripPlanItineraryResultItem> {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val params = TripPlanParams(
            "1",
            TripPlanRoute(
                TripPlanLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
                TripPlanLocation(LatLonE6(52_011_800, -985_200), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
                emptyList(),
            ),
            "test", TripPlanTime(UtcTime(System.currentTimeMillis()), TripPlanTime.Type.DEPART, true), TripPlanRouteType.FASTEST,
            transportTypes, false, -1, false, emptyList(), true,
        )
        // Off the main thread, whose looper the app's parts load on: the metro's context first, as at the app's start.
        var plans: Result<List<Result<FullTripPlan>>>? = null
        thread {
            plans = runCatching {
                runBlocking {
                    app.appDataManager2.loadPart<MetroContext>("METRO_CONTEXT")
                    component.tripPlansRepositoryProvider.get().getTripPlan(params).toList()
                }
            }
        }
        waitFor(60_000) { plans != null }
        val plan = plans!!.getOrThrow().last().getOrThrow()
        val formats = DayFormatter(app).let { day ->
            val time = TimeFormatter2(app)
            FormatUseCases(DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
                MinutesFormatter(app), LocalizedFormatter(app), FormatDurationUseCase(app))
        }
        return TripPlanCalculator.calculateItineraries(
            plan.id, AppTripPlanConfiguration(), plan.config, plan.resultsBySectionId, null, { false }, null, formats, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formats)), null, mutableScatterMapOf(),
        ).filterIsInstance<TripPlanItineraryResultItem>()
    }

    /** Plans with the transport types, taps the ride whose id starts with the prefix and returns its details screen once its legs show. */
    private fun openRide(transportTypes: Set<TripPlanTransportType>, idPrefix: String): ItineraryActivity2 {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        clearViewModelFactory()
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() }

        val ride = planItems(component, transportTypes).first { it.itineraryId.id.startsWith(idPrefix) }.action

        // The ride's tap goes through the trip plan screen's handler and the app's bridge.
        val plan = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TripPlanEventHandler(
            plan, TripPlanBridgeImpl { throw UnsupportedOperationException() },
            LifecycleAnalyticsTracker({ plan as Context }, object : FlowTracker({ AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY }) {}, plan.lifecycle),
            { }, null,
        ).onEvent(TripPlanAction.TripPlanItemClicked(ride))
        val started = shadowOf(plan).nextStartedActivity
        assertEquals(ItineraryActivity2::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(ItineraryActivity2::class.java, started).setup().get()
        assertTrue(waitFor(30_000) { screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!.childCount > 0 })
        return screen
    }

    @Test
    fun aTappedRideOpensItsDetailsWithItsLegsAndItsDestinationCanBeSaved() {
        val screen = openRide(emptySet(), "1-10011-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val texts = viewTexts(legs)
        // From Home, walking to the line at Central Station, riding by Market Square, to Work.
        assertTrue(texts.toString(), "Home" in texts && "Central Station" in texts && "Market Square" in texts && "Work" in texts)

        // The destination's star saves it among the user's favourite places.
        val star = legs.getChildAt(legs.childCount - 1).findViewById<View>(R.id.favorite_icon)!!
        star.performClick()
        assertTrue(star.isActivated)
        val favorites = legs.userAccountManager!!.favoritesManager!!
        assertTrue(waitFor { favorites.isFavoriteLocation(screen.itinerary!!.legs.last().destination) })
    }

    @Test
    fun theFavouriteButtonSavesTheRideAsAFavouriteRouteAndRemovesIt() {
        val screen = openRide(emptySet(), "1-10011-")
        val button = screen.findViewById<View>(R.id.favorite_button)!!
        val favorites = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!.userAccountManager!!.favoritesManager!!
        // The button shows once the user's favourites tell whether the ride is one.
        assertTrue(waitFor { button.visibility == View.VISIBLE })
        button.performClick()

        // The favourites the home page lists hold the ride's route from Home to Work, and the button shows it saved.
        val id = screen.itinerary!!.id
        assertTrue(waitFor { favorites.findFavoriteRoute(id) != null && button.isActivated })
        val route = favorites.findFavoriteRoute(id)!!.value
        assertEquals("Home" to "Work", route.origin.title to route.destination.title)

        // A second tap removes it.
        button.performClick()
        assertTrue(waitFor { favorites.findFavoriteRoute(id) == null && !button.isActivated })
    }

    @Test
    fun withTenFavouriteRoutesTheButtonSavesNoMoreAndShowsTheLimit() {
        val routes = EntryPoints.get(RuntimeEnvironment.getApplication(), FavoritesDataSource::class.java).routes
        val home = FavoriteRouteCoordinatedLocation(LatLonE6(52_000_300, -1_000_400), listOf("Home"))
        runBlocking {
            repeat(10) {
                routes.addFavoriteRoute("1", FavoriteRoute("r$it", UtcTime(1_000L), null, FavoriteSource.MANUAL, home,
                    FavoriteRouteCoordinatedLocation(LatLonE6(52_011_800, -985_200), listOf("Place $it")), emptyList()))
            }
        }
        val screen = openRide(emptySet(), "1-10011-")
        val button = screen.findViewById<View>(R.id.favorite_button)!!
        val favorites = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!.userAccountManager!!.favoritesManager!!
        assertTrue(waitFor { button.visibility == View.VISIBLE && favorites.visibleRoutes.size == 10 })
        button.performClick()

        // The limit dialog shows, nothing is saved and the button can be tapped again.
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("favorite_route_limit_dialog_tag") != null })
        assertTrue(button.isEnabled)
        assertEquals(null, favorites.findFavoriteRoute(screen.itinerary!!.id))
    }

    @Test
    fun theRidesWaitShowsItsLineAtItsStopWithTheNextArrivalFromTheLineArrivals() {
        val screen = openRide(emptySet(), "1-10011-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val wait = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryWaitToTransitLineLegView }
        // The wait for line 1 at Central Station.
        assertTrue(viewTexts(wait).toString(), "1" in viewTexts(wait) && "Central Station" in viewTexts(wait))
        // Robolectric leaves the screen's window hidden, where a phone shows it; the times show while it is shown.
        screen.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Then its next departure, in minutes, as the stand-in's line arrivals give it.
        assertTrue(waitFor(30_000) { viewTexts(wait).any { it.startsWith("Units min ") } })
    }

    @Test
    fun expandingTheRideTellsTheScreenTheLegsIndexAndType() {
        val screen = openRide(emptySet(), "1-lines-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val screenListener = legs.listener!!
        val told = mutableListOf<Pair<Int, Int>>()
        legs.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItineraryLegsView.ItineraryLegsListener::class.java)) { _, method, args ->
            if (method.name == "onLegSegmentChanged") told += args[0] as Int to args[1] as Int
            method.invoke(screenListener, *(args ?: emptyArray()))
        } as ItineraryLegsView.ItineraryLegsListener
        val ride = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryMultiTransitLineLegView }
        ride.findViewById<View>(R.id.expanded_icon)!!.performClick()
        // The screen's listener takes the leg's index first and its type second (a multi-line leg's is 9).
        assertEquals(listOf(screen.itinerary!!.legs.indexOfFirst { it is MultiTransitLinesLeg } to 9), told)
    }

    @Test
    fun aRideOnAnyOfTwoLinesShowsItsLineAndTheStopsTheLinesRide() {
        val screen = openRide(emptySet(), "1-lines-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val ride = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryMultiTransitLineLegView }
        // Line 1 or T1 from Central Station by Market Square, the quickest of them the one named.
        val texts = viewTexts(ride)
        assertTrue(texts.toString(), ("1" in texts || "T1" in texts) && "Central Station" in texts && "Market Square" in texts)
    }

    /** The ride's first stop keeps its 8 dp gap below the top of the stops, once their constraints are applied. */
    @Test
    fun theRidesFirstStopSitsEightDpBelowTheTopOfItsStops() {
        val screen = openRide(emptySet(), "1-lines-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val ride = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryMultiTransitLineLegView }
        val firstStop = ride.findViewWithTag<View>("stop_0")!!
        assertEquals(UiUtils.dpToPx(screen, 8.0f).toInt(), (firstStop.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun aDriveOpensItsDetailsWithItsCarLeg() {
        val screen = openRide(setOf(TripPlanTransportType.PERSONAL_CAR), "1-car-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val car = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryCarLegView }
        val texts = viewTexts(car)
        // The drive from Home to Work, with its distance and times.
        assertTrue(texts.toString(), "Home" in texts && "Work" in texts && texts.any { it.startsWith("Tripplan itinerary journey caption car ") })
    }

    @Test
    fun aBicycleRentalOpensItsDetailsWithItsRentalLegAndTheBicyclesFreeAtItsStops() {
        val screen = openRide(setOf(TripPlanTransportType.BICYCLE), "1-bike-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val rental = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryBicycleRentalLegView }
        // The ride from the bicycle stop by Central Station to the one by the Harbour, with its distance and times.
        val texts = viewTexts(rental)
        assertTrue(texts.toString(), "Central Station Bikes" in texts && "Harbour Bikes" in texts &&
            texts.any { it.startsWith("Tripplan itinerary journey caption bicycle ") })
        // Then the free bicycles or docks the stand-in gives for the first stop the real-time update asks about.
        assertTrue(waitFor(30_000) { viewTexts(rental).any { it.startsWith("Available bicycle") } })
    }

    @Test
    fun aScooterRideOpensItsDetailsWhoseScooterLegOpensTheOperatorsAppAtTheVehicle() {
        val screen = openRide(setOf(TripPlanTransportType.SCOOTER), "1-dockless-")
        val legs = screen.findViewById<ItineraryLegsView>(R.id.itinerary_legs)!!
        val scooter = (0 until legs.childCount).map { legs.getChildAt(it) }.single { it is ItineraryDocklessScooterLegView }
        // The ride on the operator's scooter nearest Home, from where it stands to Work.
        val texts = viewTexts(scooter)
        assertTrue(texts.toString(), "Station Road" in texts && "Scooter ZS-17" in texts && "Work" in texts)

        // The leg's integration button opens the operator's app at that scooter.
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "com.zipscooters.app" })
        scooter.findViewById<ViewGroup>(R.id.micro_mobility_integration)!!.getChildAt(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals("zipscooters://vehicle/ZS-17" to "com.zipscooters.app", started.dataString to started.`package`)
    }

    @Test
    fun theDetailsMapDrawsTheRidesLegsWithItsStartAndEnd() {
        val screen = openRide(emptySet(), "1-10011-")
        val map = (screen.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapView!!
        val paths = screen.itinerary!!.legs.mapNotNull { it.polyline }
        // Each leg's line starts where the leg starts; the trip's first and last points are marked.
        assertTrue(waitFor { map.getVisibleLines().size >= paths.size })
        val lineStarts = map.getVisibleLines().map { it.geometry!!.getPoint(0) }
        assertTrue(paths.all { it.getPoint(0) in lineStarts })
        val marked = map.getVisibleMarkers().map { it.geometry }
        assertTrue(paths.first().getPoint(0) in marked && paths.last().let { it.getPoint(it.pointCount - 1) } in marked)
    }
}

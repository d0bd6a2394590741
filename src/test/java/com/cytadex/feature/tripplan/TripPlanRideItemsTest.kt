package com.cytadex.feature.tripplan

import analytics.LifecycleAnalyticsTracker
import analytics.flow2.FlowTracker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.collection.mutableScatterMapOf
import androidx.fragment.app.FragmentActivity
import app.config2.AppConfiguration
import app.config2.AppTripPlanConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.service.ServiceAccessor
import app.userconfig.AppConfig
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.loopbackClient
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.taxiconfig.remote.DefaultTaxiConfigurationRemoteDataSource
import com.cytadex.data.taxiconfig.toTaxiMetroConfigs
import com.cytadex.data.tripplan.full.TripPlanSearchServer
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.model.TripPlanAction as ItemAction
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.TaxiActionData
import com.cytadex.feature.tripplan.model.TripPlanCalculator
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanItineraryResultItem
import com.cytadex.feature.tripplan.ui.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler
import format.FormatUseCases
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.MetroSession
import standin.BackendStandIn

/**
 * A trip plan in a metro with a taxi and a carpool provider holds each provider's ride as an item, and
 * its tap opens the provider's app at the ride's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanRideItemsTest {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and IO suits the
     * loopback network calls; the scope is cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Started at construction; the port taken from its URL is all the loopback clients below need.
     */
    private val standIn = BackendStandIn().start()
    private val port = URI(standIn.url()).port

    /**
     * A bare InjectingApplication passed wherever an application is needed.
     * createAppContextWrapper throws, so any path that asks for the wrapper fails the test.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            // attachBaseContext gives this wrapper the Robolectric application to delegate
            // resources and strings to; without a base, those calls would fail.
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    @After
    fun stop() {
        standIn.stop()
        scope.cancel()
    }

    /** The metro's taxi providers as the app reads them from the stand-in. */
    private val taxis = object : TaxiConfigRepository {
        override suspend fun loadConfig(metroId: String) = AppConfig(7, emptyMap()).let { config ->
            DefaultTaxiConfigurationRemoteDataSource(app, config, loopbackClient(port)).getTaxiConfiguration(metroId).toTaxiMetroConfigs(metroId, config)
        }
    }

    /**
     * The name becomes the place's description, which the taxi item later carries as its
     * destination description ("Work").
     */
    private fun place(point: LatLonE6, name: String) = TripPlanLocation(point, LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, name)

    /**
     * The actions of the rows the trip plan screen's calculator makes of the stand-in's plan between two
     * places by Central Station in Riverton, whose taxi provider is Riverton Cabs and carpool provider Karos
     * (no line saves walking there, so the plan names no line).
     */
    private suspend fun itemActions(): List<ItemAction> {
        // Metro "1", a departure at the current time and the fastest route type; the remaining
        // parameters are empty, false or null.
        val params = TripPlanParams(
            "1", TripPlanRoute(place(LatLonE6(52_000_300, -1_000_400), "Home"), place(LatLonE6(51_999_800, -999_600), "Work"), emptyList()),
            "test", TripPlanTime(UtcTime(System.currentTimeMillis()), TripPlanTime.Type.DEPART, true), TripPlanRouteType.FASTEST,
            emptySet(), false, null, false, emptyList(), false,
        )
        val search = TripPlanSearchServer(scope, port, taxis)
        // toList waits for the flow to complete, last() keeps the final result, and getOrThrow
        // unwraps it, throwing if it holds a failure.
        val plan = search.repository.getTripPlan(params).toList().last().getOrThrow()
        // The server is stopped as soon as the plan is in, because the calculator below works from
        // the plan alone.
        search.stop()
        // The four formatters share one DayFormatter and one TimeFormatter2, all built on the bare
        // application.
        val formats = DayFormatter(app).let { day ->
            val time = TimeFormatter2(app)
            FormatUseCases(DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
                MinutesFormatter(app), LocalizedFormatter(app), FormatDurationUseCase(app))
        }
        // The calculator takes only the plan's id, config and results by section. Everything else
        // is a default: a fresh AppTripPlanConfiguration, an always-false predicate, -1, nulls and
        // an empty map.
        val items = TripPlanCalculator.calculateItineraries(
            plan.id, AppTripPlanConfiguration(), plan.config, plan.resultsBySectionId, null, { false }, null, formats, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formats)), null, mutableScatterMapOf(),
        )
        // Only itinerary rows are kept, and each yields its action.
        return items.filterIsInstance<TripPlanItineraryResultItem>().map { it.action }
    }

    /** With the provider's app installed, a tap on the item goes through the screen's handler; what it started. */
    private fun tap(action: ItemAction, packageName: String): Intent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Registers the provider's package with the shadow package manager, so the app counts as
        // installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })
        // The dynamic proxy answers every TripPlanBridge call with null; a bridge method with a
        // primitive return type would throw if the handler called it.
        val bridge = java.lang.reflect.Proxy.newProxyInstance(TripPlanBridge::class.java.classLoader, arrayOf(TripPlanBridge::class.java)) { _, _, _ -> null } as TripPlanBridge
        // A new activity and handler per tap, so the two tests share no recorded starts.
        TripPlanEventHandler(
            activity, bridge,
            LifecycleAnalyticsTracker({ activity as Context }, object : FlowTracker({ AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY }) {}, activity.lifecycle),
            { }, null,
        ).onEvent(TripPlanAction.TripPlanItemClicked(action))
        // Returns null if the tap started nothing, and the callers' assertions then fail on null.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theTaxiItemsTapHandsTheProvidersLauncherItsRide() = runBlocking {
        // single() also fails unless the plan holds exactly one taxi item.
        val taxi = itemActions().filterIsInstance<TaxiActionData>().single()
        assertEquals("Work", taxi.taxiLauncherParams!!.destinationDescription)

        val started = tap(taxi, "com.rivertoncabs.app")
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("rivertoncabs://ride", started.dataString)
    }

    @Test
    fun theCarpoolItemsTapOpensTheProvidersAppAtTheRide() = runBlocking {
        // single() fails unless the plan holds exactly one carpool item.
        val carpool = itemActions().filterIsInstance<CarpoolActionData>().single()

        val started = tap(carpool, "fr.karos.karos.app")
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("karos://ride", started.dataString)
        // Unlike the taxi intent, this one is also checked to be pinned to the provider's package.
        assertEquals("fr.karos.karos.app", started.`package`)
    }
}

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
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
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
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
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
 * A trip plan in a metro with a carpool provider holds the provider's ride as an item, and its tap
 * opens the provider's app at the ride's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanCarpoolItemTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val standIn = BackendStandIn().start()
    private val port = URI(standIn.url()).port

    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    @After
    fun stop() {
        standIn.stop()
        scope.cancel()
    }

    private fun place(point: LatLonE6, name: String) = TripPlanLocation(point, LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, name)

    @Test
    fun theCarpoolItemsTapOpensTheProvidersAppAtTheRide() = runBlocking {
        // Two places by Central Station in Riverton, whose carpool provider is Karos.
        val params = TripPlanParams(
            "1", TripPlanRoute(place(LatLonE6(52_000_300, -1_000_400), "Home"), place(LatLonE6(51_999_800, -999_600), "Work"), emptyList()),
            "test", TripPlanTime(UtcTime(System.currentTimeMillis()), TripPlanTime.Type.DEPART, true), TripPlanRouteType.FASTEST,
            emptySet(), false, null, false, emptyList(), false,
        )
        val search = TripPlanSearchServer(scope, port)
        val plan = search.repository.getTripPlan(params).toList().last().getOrThrow()
        search.stop()
        val formats = DayFormatter(app).let { day ->
            val time = TimeFormatter2(app)
            FormatUseCases(DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
                MinutesFormatter(app), LocalizedFormatter(app), FormatDurationUseCase(app))
        }
        val items = TripPlanCalculator.calculateItineraries(
            plan.id, AppTripPlanConfiguration(), plan.config, plan.resultsBySectionId, null, { false }, null, formats, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formats)), null, mutableScatterMapOf(),
        )

        val carpool = items.filterIsInstance<TripPlanItineraryResultItem>().map { it.action }.filterIsInstance<CarpoolActionData>().single()

        // The provider's app installed, the tap goes through the screen's handler to the app.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "fr.karos.karos.app" })
        val bridge = java.lang.reflect.Proxy.newProxyInstance(TripPlanBridge::class.java.classLoader, arrayOf(TripPlanBridge::class.java)) { _, _, _ -> null } as TripPlanBridge
        TripPlanEventHandler(
            activity, bridge,
            LifecycleAnalyticsTracker({ activity as Context }, object : FlowTracker({ AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY }) {}, activity.lifecycle),
            { }, null,
        ).onEvent(TripPlanAction.TripPlanItemClicked(carpool))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("karos://ride", started.dataString)
        assertEquals("fr.karos.karos.app", started.`package`)
    }
}

/*
 * Builds HistoryTripPlanViewModel from real formatters and use cases whose repository ports are
 * reflective proxies, then reads its uiState for two plan ids. The view model takes the id from
 * its SavedStateHandle and asks a HistoryTripPlanLookup that knows a single stored plan. So one id
 * reaches SuccessState, whose fields are checked against the stored route and time, and the other
 * reaches ErrorState. Each view model gets its own user flow and data input, all shared in one IO
 * scope that is cancelled after the assertions.
 */
package com.cytadex.feature.tripplan.history

import androidx.lifecycle.SavedStateHandle
import app.config2.AppConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.service.ServiceAccessor
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.tripplan.config.TripPlanConfiguration
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.history.FullHistoryTripPlan
import com.cytadex.data.tripplan.history.HistoryTripPlanLookup
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import format.FormatUseCases
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.MetroRevisionInfo

/** The history screen shows a stored plan's route and time, and the error state for a plan that is not stored. */
@RunWith(RobolectricTestRunner::class)
class HistoryTripPlanViewModelTest {

    /**
     * SupervisorJob keeps one failing child, such as a shared flow, from cancelling the others;
     * the eagerly started user flows run here until the cancel at the end of the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** An interface whose members answer by name; unnamed members are never called. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { error("${T::class.simpleName}.${method.name} called") }
        } as T

    /**
     * An application subclass whose base context is Robolectric's application, so the formatters
     * below take their resources from it.
     */
    private val app = object : InjectingApplication<ServiceAccessor, session.MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        // Any path that asks this application for its context wrapper throws, which fails the
        // test.
        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    /**
     * One DayFormatter and one TimeFormatter feed every date formatter. The same FormatUseCases go
     * to the view model, to ScheduleTripTimeMapper and to the expected time text, so the expected
     * and shown strings come from identical formatting.
     */
    private val formatUseCases = DayFormatter(app).let { day ->
        val time = TimeFormatter2(app)
        FormatUseCases(
            DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
            MinutesFormatter(app), LocalizedFormatter(app), FormatDurationUseCase(app),
        )
    }

    /**
     * Every location shares one point and differs only by name. The assertions compare freshly
     * built locations with the state, so they pass only if TripPlanLocation compares by value.
     */
    private fun location(name: String) =
        TripPlanLocation(LatLonE6(1, 2), LocationSourceType.LOCATION_SEARCH, LocationType.STREET, null, name)

    /**
     * Read once and used both in the stored params and in the expected time text, so both resolve
     * the same TripPlanTime.
     */
    private val time = TripPlanTime.now()

    /**
     * The only plan the lookup knows; its id "plan" is what the successful view model asks for,
     * and its route runs from Home to Work.
     */
    private val stored = FullHistoryTripPlan(
        id = "plan",
        creationTime = UtcTime(0),
        tripPlanParams = TripPlanParams(
            "1", TripPlanRoute(location("Home"), location("Work"), emptyList()), "user",
            time, TripPlanRouteType.FASTEST, emptySet(), false, null, false, emptyList(), false,
        ),
        tripPlanConfig = TripPlanConfig(emptyList()),
        resultsBySectionId = emptyMap(),
    )

    /**
     * Builds a fresh view model for the given id. Every port that is not a real use case is a
     * proxy, so an unexpected call fails with the interface and method name.
     */
    private fun viewModel(historyTripPlanId: String): HistoryTripPlanViewModel {
        // Shared eagerly in the test scope, so the cached user is already present when
        // UserMetroIdStreamUseCase reads it through the proxied getUser.
        val user = flowOf<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
            .shareAsCachedState("user", scope, SharingStarted.Eagerly)
        // Each proxy answers only the stream it is asked for, with one fixed value: a false
        // compare-on-map gate, no hidden transports, empty configuration values, a null
        // loadConfig, no favorite routes, fixed trip plan configuration and preferences, and
        // revision r1. The proxy built with no answers fails on any call.
        val dataInput = CreateTripPlanDataInputFlow(
            answering("compareOnMapFeatureGate" to flowOf(false), "applyHiddenTransportsStream" to flowOf(false)),
            answering("getConfigurationKeysStream" to flowOf(ConfigurationValues(emptyMap()))),
            answering("loadConfig" to null),
            answering("observeFavoriteRoutes" to flowOf(FavoriteRoutes("1", emptyList()))),
            TripPlanPreferencesUseCase(
                AccessibilityPreferencesUseCase(
                    answering(),
                    answering("getAccessibilityTypes" to flowOf(emptyList<Any>())),
                    answering("getPreferences" to flowOf(AccessibilityUserPreferences(false, null, null))),
                ),
                answering(
                    "getConfiguration" to flowOf(
                        TripPlanConfiguration(
                            listOf(SortType.NO_CLIENT_SORTING), SortType.NO_CLIENT_SORTING,
                            listOf(TripPlanRouteType.FASTEST), TripPlanRouteType.FASTEST,
                            emptySet(), emptyList(), emptyList(), emptyList(),
                        ),
                    ),
                ),
                answering("getPreferences" to flowOf(TripPlanUserPreferences(null, null, emptySet(), false, null, null, null))),
                answering("observeEnabled" to flowOf(true)),
            ),
            MetroRevisionStreamUseCase(answering("getMetroRevisionInfo" to flowOf(MetroRevisionInfo("1", "r1", null)))),
        )
        // The id goes in under the key "historyTripPlanId", which the view model reads back. The
        // trailing answer-less proxies make any call into them fail the test.
        return HistoryTripPlanViewModel(
            SavedStateHandle(mapOf("historyTripPlanId" to historyTripPlanId)),
            Dispatchers.IO,
            AppConfiguration(),
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)),
            formatUseCases,
            HistoryTripPlanDependencies(
                UserMetroIdStreamUseCase(answering<UserRepository>("getUser" to user)),
                dataInput,
                object : HistoryTripPlanLookup {
                    // Returns null for any id other than "plan"; that null is the path the "gone"
                    // view model takes to ErrorState.
                    override suspend fun getHistoryTripPlan(requestId: String) = stored.takeIf { it.id == requestId }
                },
                answering(),
                answering("isEnabled" to false),
            ),
            answering(),
        )
    }

    @Test
    fun showsTheStoredPlanAndAnErrorForAPlanNotStored() = runBlocking {
        // Bounds both waits to ten seconds, so a uiState stuck in InitializingState fails with a
        // timeout instead of hanging the run.
        withTimeout(10_000) {
            // Skips the initial state and takes the first settled one; the cast below fails the
            // test if it is not SuccessState.
            val shown = viewModel("plan").uiState.first { it != TripPlanUiState.InitializingState }
            shown as TripPlanUiState.SuccessState
            assertEquals(location("Home"), shown.origin)
            assertEquals(location("Work"), shown.destination)
            // The stored route's list after origin and destination is empty, and the state shows
            // no intermediate.
            assertEquals(null, shown.intermediate)
            // Expected text: the stored time resolved to epoch milliseconds and formatted as day
            // and time by the same formatters the view model got.
            assertEquals(formatUseCases.dateTime.formatDayAndTime.formatDayAndTime(time.resolveTime().epochMilliseconds), shown.timeText)
            // The results carry the stored plan's id through to the state.
            assertEquals("plan", shown.tripPlanResults.tripPlanId)

            // A second, independent view model. The lookup returns null for "gone", so its first
            // settled state must be ErrorState.
            assertEquals(TripPlanUiState.ErrorState, viewModel("gone").uiState.first { it != TripPlanUiState.InitializingState })
        }
        // Stops the eagerly shared user flows; it runs only after both assertions pass.
        scope.cancel()
    }
}

/*
 * Builds TripPlanPreferencesViewModel and TripPlanWalkingPreferencesViewModel over in-memory
 * sources. Those sources are a user flow, a revision flow, one trip plan configuration, the stored
 * user preferences, accessibility sources, and a sortingEnabled flag fed through
 * TripPlanDomainBridge. collect starts a collector on Dispatchers.Main and idles the main looper,
 * so the list holds every state emitted so far and keeps growing afterwards. The tests check that
 * shown choices stay within what the configuration offers and that modifications are counted. They
 * also check that the state reacts to sortingEnabled, that SetTransportTypeAction edits the
 * suppressed set, and that handleUiEvent saves a sort type and starts the accessibility screen.
 */
package com.cytadex.feature.tripplan.preferences

import android.os.Looper
import androidx.activity.ComponentActivity
import app.config2.AppConfiguration
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.tripplan.config.TripPlanConfiguration
import com.cytadex.data.tripplan.config.TripPlanConfigurationRepository
import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.TripPlanDomainBridge
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity
import com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import transit.metro.MetroRevisionInfo

@RunWith(RobolectricTestRunner::class)
class TripPlanPreferencesViewModelTest {

    /**
     * A MutableStateFlow holding one signed-in user, which the metro-id use case reads.
     */
    private val users = MutableStateFlow<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))

    /**
     * The use case reads only user. Each setter and createUser does nothing or returns null.
     */
    private val metroIdUseCase = UserMetroIdStreamUseCase(object : UserRepository {
        // Shared eagerly on Dispatchers.Unconfined, so the cached state holds the user as soon as
        // this property is built.
        override val user = users.shareAsCachedState("user", CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    })

    private val revisionUseCase = MetroRevisionStreamUseCase(object : MetroRevisionInfoRepository {
        // Every metro id gets revision "r1".
        override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "r1", null))
    })

    /** Three sort types, two route types, bus and tram, slow walking only. */
    private val configurationRepository = object : TripPlanConfigurationRepository {
        // The same configuration is returned for any metro id and revision.
        override fun getConfiguration(metroId: String, metroRevision: String) = flowOf(
            TripPlanConfiguration(
                availableSortTypes = listOf(SortType.NO_CLIENT_SORTING, SortType.PRICE, SortType.DURATION),
                defaultSortType = SortType.NO_CLIENT_SORTING,
                availableRouteTypes = listOf(TripPlanRouteType.FASTEST, TripPlanRouteType.LEAST_WALKING),
                defaultRouteType = TripPlanRouteType.FASTEST,
                transportTypes = setOf(TripPlanTransportType.BUS, TripPlanTransportType.TRAM),
                availableTransportTypeInfos = listOf(
                    TripPlanTransportTypeInfo(TripPlanTransportType.BUS, "Bus", null),
                    TripPlanTransportTypeInfo(TripPlanTransportType.TRAM, "Tram", null),
                ),
                availableWalkingTypes = listOf(TripPlanWalkingType.SLOW_WALKING),
                availableMaxWalkingMinutes = listOf(10, 20),
            ),
        )
    }

    /** Price sorting, a route type the metro doesn't offer, no trams, slow walking, 15 minutes. */
    private val userPreferences = object : TripPlanUserPreferencesRepository {
        // The same stored preferences come back on every call. Updates are ignored, so the state
        // cannot change under the assertions.
        override fun getPreferences() = flowOf(
            TripPlanUserPreferences(
                sortType = SortType.PRICE,
                routeType = TripPlanRouteType.LEAST_TRANSFERS,
                suppressedTransportTypes = setOf(TripPlanTransportType.TRAM),
                isSlowWalking = true,
                maxWalkingMinutes = 15,
                isAccessible = null,
                isTrainAssistanceOn = null,
            ),
        )
        override fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences) = Unit
        override fun resetPreferences() = Unit
    }

    /**
     * A MutableStateFlow, so the first test can turn sorting off midway and have the use case emit
     * again.
     */
    private val sortingEnabled = MutableStateFlow(true)

    /**
     * The accessibility config offers TRIP_PLAN_ACCESSIBILITY_ROUTES, and the stored preferences
     * hold true in their first field. paymentAccountIntent throws, so any path that asks for it
     * fails the test.
     */
    private val accessibilityUseCase = AccessibilityPreferencesUseCase(
        object : AccessibilityBridge {
            override fun setHideFenteTixOn(isOn: Boolean) = Unit
            override fun getTrainAssistanceUrl(metroId: String) = null
            override fun getNotifyDriverPaymentContext(metroId: String) = null
            override fun getPaymentAccountStatus(paymentContext: String) = flowOf(null)
            override fun paymentAccountIntent(paymentContext: String) = error("not opened")
        },
        object : AccessibilityConfigRepository {
            override fun getAccessibilityTypes(metroId: String) = flowOf(listOf(AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES))
        },
        object : AccessibilityPreferencesRepository {
            override val preferences = flowOf(AccessibilityUserPreferences(true, null, null))
            override fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences) = Unit
        },
    )

    private val preferencesUseCase = TripPlanPreferencesUseCase(
        accessibilityUseCase,
        configurationRepository,
        userPreferences,
        object : TripPlanDomainBridge {
            override fun observeEnabled() = sortingEnabled
        },
    )

    /**
     * The launched collector is never cancelled. States emitted after this returns, such as those
     * after sortingEnabled changes, keep landing in the same list.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val values = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main).launch { flow.collect { values += it } }
        // Idling runs the launched coroutine and everything it queued on the main looper before
        // the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun preferencesShowTheUsersChoicesWithinWhatTheMetroOffersAndCountTheChanges() {
        // Dispatchers.Unconfined runs the view model's work in the caller's thread, so idling the
        // main looper is enough to reach a settled state.
        val viewModel = TripPlanPreferencesViewModel(
            Dispatchers.Unconfined, AppConfiguration(), userPreferences, metroIdUseCase, revisionUseCase,
            preferencesUseCase, accessibilityUseCase,
        )
        val states = collect(viewModel.uiState)
        // Earlier entries may be partial states from before every source emitted, so only the last
        // one is checked.
        val state = states.last()

        // PRICE is among the offered sort types, so the stored choice is kept. It differs from the
        // default NO_CLIENT_SORTING, so the section counts as modified.
        assertEquals(SortType.PRICE, state.sortTypesSection!!.selectedSortType)
        assertEquals(true, state.sortTypesSection!!.isModified)
        // A stored route type the metro doesn't offer falls back to the default.
        assertEquals(TripPlanRouteType.FASTEST, state.routeTypesSection!!.selectedRouteType)
        // The fallback equals the default, so nothing counts as modified here.
        assertEquals(false, state.routeTypesSection!!.isModified)
        // The offered BUS and TRAM minus the suppressed TRAM leave only BUS.
        assertEquals(setOf(TripPlanTransportType.BUS), state.transportTypesSection!!.selectedTransportTypes)
        assertEquals(true, state.transportTypesSection!!.isModified)
        // 15 minutes isn't offered, and the metro offers no walking time limit at all.
        assertEquals(TripPlanWalkingPrefs(true, null), state.personalSection!!.walkingPreferences)
        // The accessibility row is shown because the accessibility config offers
        // TRIP_PLAN_ACCESSIBILITY_ROUTES.
        assertEquals(true, state.personalSection!!.showAccessibilityPreferences)
        // Sort type, the suppressed tram, slow walking and the accessible route.
        assertEquals(4, state.modificationCount)

        // With sorting off there is no sort section and the stored sort type no longer counts.
        sortingEnabled.value = false
        // Lets the new flag pass through the use case into a new state, which the open collector
        // appends to states.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(states.last().sortTypesSection)
        // The earlier 4 minus the sort type, which no longer counts, gives 3.
        assertEquals(3, states.last().modificationCount)
    }

    @Test
    fun walkingPreferencesShowOnlyTheWalkingTypesTheMetroOffers() {
        // Shares the same preferences, metro and revision sources as the main preferences screen.
        val viewModel = TripPlanWalkingPreferencesViewModel(
            Dispatchers.Unconfined, userPreferences, metroIdUseCase, revisionUseCase, preferencesUseCase,
        )
        val state = collect(viewModel.uiState).last()
        // Slow walking is offered and stored as true, so it shows as on.
        assertEquals(true, state.isSlowWalkingOn)
        // The stored 15 minutes does not appear as a max walking time.
        assertNull(state.maxWalkingTime)
    }

    @Test
    fun choosingATransportTypeTakesItOutOfTheSuppressedOnesAndUnchoosingPutsItBack() {
        // Only the suppressed set is filled: TRAM is suppressed and every other field is null.
        val stored = TripPlanUserPreferences(null, null, setOf(TripPlanTransportType.TRAM), null, null, null, null)
        // SetTransportTypeAction(type, isChecked) is a function from stored preferences to new
        // ones. Checking TRAM removes it from the suppressed set.
        assertEquals(emptySet<TripPlanTransportType>(), SetTransportTypeAction(TripPlanTransportType.TRAM, true)(stored).suppressedTransportTypes)
        // Unchecking BUS adds it to the existing suppressed set.
        assertEquals(
            setOf(TripPlanTransportType.TRAM, TripPlanTransportType.BUS),
            SetTransportTypeAction(TripPlanTransportType.BUS, false)(stored).suppressedTransportTypes,
        )
    }

    @Test
    fun aChosenSortTypeIsSavedAndTheAccessibilityRowOpensItsScreen() {
        // saved is a captured var, so each update is visible through the assertions.
        // getPreferences wraps whatever value saved holds when it is called.
        var saved = TripPlanUserPreferences(null, null, emptySet(), null, null, null, null)
        val repository = object : TripPlanUserPreferencesRepository {
            override fun getPreferences() = flowOf(saved)
            // Applies the updater to the current value and keeps the result, as a persisting
            // repository would.
            override fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences) { saved = updater(saved) }
            override fun resetPreferences() = Unit
        }
        val viewModel = TripPlanPreferencesViewModel(
            Dispatchers.Unconfined, AppConfiguration(), repository, metroIdUseCase, revisionUseCase,
            preferencesUseCase, accessibilityUseCase,
        )
        // handleUiEvent needs an activity to start the accessibility screen from.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // A SetSortType event must end as an update that writes DURATION into the stored
        // preferences.
        handleUiEvent(activity, viewModel, TripPlanPreferencesUiEvent.SetSortType(SortType.DURATION))
        assertEquals(SortType.DURATION, saved.sortType)

        handleUiEvent(activity, viewModel, TripPlanPreferencesUiEvent.OnPersonalAccessibilityPreferencesClicked)
        // The shadow records the intent the activity started. Its component must name
        // AccessibilityPreferencesActivity.
        assertEquals(AccessibilityPreferencesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Renders the trip plan preferences Content and WalkingPreferencesContent in a bare
 * ComponentActivity with fixed UI states. A lambda records every event the screens emit.
 * ComposeTree finds text in the activity and clicks it, and each test compares the recorded
 * events, in order, with the events expected for those taps.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import com.cytadex.data.core.configuration.TripPlanAlgorithmType
import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesUiState
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesContent
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesUiEvent
import androidx.compose.foundation.layout.PaddingValues
import compose.ComposeTree
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The trip plan and walking preference screens show the offered choices and turn taps into the
 * events their handlers save.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanPreferencesContentTest {

    /**
     * Two sort types are offered with NO_CLIENT_SORTING selected. There is no route type section.
     * Bus is the only transport type offered and it is already selected. Slow walking is off.
     */
    private val uiState = TripPlanPreferencesUiState(
        sortTypesSection = SortTypesSection(persistentListOf(SortType.NO_CLIENT_SORTING, SortType.PRICE), SortType.NO_CLIENT_SORTING, false),
        routeTypesSection = null,
        transportTypesSection = TransportTypesSection(
            TripPlanAlgorithmType.FILTER,
            persistentListOf(TripPlanTransportTypeInfo(TripPlanTransportType.BUS, "Bus", null)),
            persistentSetOf(TripPlanTransportType.BUS),
            false,
        ),
        personalSection = PersonalSection(TripPlanWalkingPrefs(false, null), false, false),
        modificationCount = 0,
    )

    @Test
    fun preferencesListTheOfferedChoicesAndTurnTapsIntoPreferenceEvents() {
        // Events are appended in the order the taps fire them, which the assertion below relies
        // on.
        val events = mutableListOf<TripPlanPreferencesUiEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The title passed is the string trip_plan_options, which the next assertion expects to
        // find among the rendered texts.
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { Content(R.string.trip_plan_options, { events += it }, uiState) } }

        val texts = ComposeTree.texts(activity)
        // PRICE is shown as the tripplan_sort_cheapest string, and the transport type uses its
        // server name, "Bus".
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.trip_plan_options), activity.getString(R.string.tripplan_sort_cheapest), "Bus")))

        // The PRICE row is not the selected one, so tapping it asks for PRICE.
        ComposeTree.click(activity, activity.getString(R.string.tripplan_sort_cheapest))
        ComposeTree.click(activity, "Bus")
        // This row opens nothing by itself; it only emits the walking-options event recorded
        // below.
        ComposeTree.click(activity, activity.getString(R.string.trip_plan_preference_walk_options))
        assertEquals(
            listOf(
                TripPlanPreferencesUiEvent.SetSortType(SortType.PRICE),
                // The bus is selected, so a tap asks to leave it out.
                TripPlanPreferencesUiEvent.SetTransportType(TripPlanTransportType.BUS, isChecked = false),
                TripPlanPreferencesUiEvent.OnPersonalWalkingPreferencesClicked,
            ),
            events,
        )
    }

    @Test
    fun walkingPreferencesToggleSlowWalking() {
        // The walking screen has its own event type, separate from TripPlanPreferencesUiEvent.
        val events = mutableListOf<WalkingPreferencesUiEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(AppColorScheme.colors, isPremium = false) {
                // Slow walking starts off and no max walking time is set; PaddingValues() adds no
                // padding.
                WalkingPreferencesContent(TripPlanWalkingPreferencesUiState(isSlowWalkingOn = false, maxWalkingTime = null), { events += it }, PaddingValues())
            }
        }
        // Tapping the row while slow walking is off must ask to turn it on.
        ComposeTree.click(activity, activity.getString(R.string.walk_options_slow_walking))
        assertEquals(listOf(WalkingPreferencesUiEvent.SetSlowWalking(true)), events)
    }
}

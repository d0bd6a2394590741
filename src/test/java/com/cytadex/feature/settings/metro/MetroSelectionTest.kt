/*
 * Tests the metro picker: the Compose list drawn by MetroSelectionContent and the search state of
 * MetroSelectionViewModel. Every test builds a fresh view model over two in-memory repositories.
 * The first is a user whose metro resolves to Haifa ("2"). The second is a catalog of Israel (Tel
 * Aviv "1", Haifa "2") and France (Paris "3"). The Compose tests render into a plain
 * ComponentActivity and click by visible text. The search test collects uiState on the main
 * dispatcher and idles the main looper after each change, so the collected list is current when it
 * is read.
 */
package com.cytadex.feature.settings.metro

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import compose.ComposeTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MetroSelectionTest {

    /**
     * Unconfined runs the eager sharing below on the calling thread, so no dispatcher has to be
     * driven for the fixtures to get their values.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The alias "Hefa" is what lets the query word "hef" match Haifa; Paris has no alias.
     */
    private val haifa = MetroArea("il", "2", "Haifa", listOf("Hefa"))
    private val paris = MetroArea("fr", "3", "Paris", emptyList())
    /**
     * Of all the metros, only Haifa meets both words of "hef isr": its alias starts with "hef" and
     * its country name with "isr". Tel Aviv meets only the second word and Paris neither.
     */
    private val countries = MetroAreaCountries(listOf(
        MetroAreaCountry("il", "Israel", null, emptyList(), listOf(MetroArea("il", "1", "Tel Aviv", emptyList()), haifa)),
        MetroAreaCountry("fr", "France", null, listOf("Republique"), listOf(paris)),
    ))

    /**
     * Each call rebuilds the view model and both repository flows, so tests share nothing but the
     * scope.
     */
    private fun viewModel() = MetroSelectionViewModel(
        Dispatchers.Unconfined,
        SavedStateHandle(),
        object : UserRepository {
            // Only this flow and the catalog carry data. Every write below does nothing and both
            // createUser overloads return null, so nothing a test does changes the user.
            override val user: CachedUpstreamFlow<UserEntity?> =
                flowOf<UserEntity?>(UserEntity("user", "token", 0, "2", "1", "2", UtcTime(0)))
                    .shareAsCachedState("user", scope, SharingStarted.Eagerly)
            override suspend fun setHomeLocation(location: LatLonE6) = Unit
            override suspend fun createUser(metroId: String) = null
            override suspend fun createUser(location: LatLonE6) = null
            override suspend fun setUserToken(userToken: String) = Unit
            override suspend fun setUserId(userId: String) = Unit
            override suspend fun setMetroId(metroId: String) = Unit
            override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
        },
        object : MetroAreasRepository {
            override val metroAreaCountries = flowOf(countries).shareAsCachedState("metros", scope, SharingStarted.Eagerly)
        },
    )

    @Test
    fun listsTheMetrosOfTheUsersCountryAndReportsThePickedOne() {
        // Records each (primary, secondary) pair the content reports; the picked metro comes first
        // and the user's current metro second.
        val picked = mutableListOf<Pair<MetroArea, MetroArea>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MetroSelectionContent(viewModel(), R.string.metro_list_error_title) { primary, secondary -> picked += primary to secondary }
        }

        // The user's country starts expanded, with its metros listed under it.
        val texts = ComposeTree.texts(activity)
        // Israel is open because the user's metro lies in it; France shows only its header.
        assertTrue(listOf("Israel", "Tel Aviv", "Haifa", "France").all { it in texts })
        assertFalse("Paris" in texts)

        ComposeTree.click(activity, "France")
        assertTrue("Paris" in ComposeTree.texts(activity))
        // Opening France closes Israel, so at most one country's metros are listed at a time.
        assertFalse("Haifa" in ComposeTree.texts(activity))
        ComposeTree.click(activity, "Paris")

        // A single report: Paris as the pick, with Haifa, the user's metro, beside it.
        assertEquals(listOf(paris to haifa), picked)
    }

    @Test
    fun theUsersOwnMetroIsNoPick() {
        val picked = mutableListOf<MetroArea>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MetroSelectionContent(viewModel(), R.string.metro_list_error_title) { primary, _ -> picked += primary } }

        ComposeTree.click(activity, "Haifa")

        // Haifa is on screen from the start because Israel begins expanded, so the empty list
        // means the tap was ignored, not that it missed.
        assertEquals(emptyList<MetroArea>(), picked)
    }

    @Test
    fun searchKeepsTheMetrosWhoseNamesOrAliasesHoldEveryWord() {
        val viewModel = viewModel()
        val states = mutableListOf<MetroSearchState>()
        // Dispatchers.Main runs on Robolectric's paused main looper, so collected states only
        // arrive when the looper is idled.
        CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect { states += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onQueryChange("hef isr")
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the latest emission is any state other than SuccessState.
        val results = (states.last() as MetroSearchState.SuccessState).searchResults
        assertEquals("hef isr", results.query)
        // Items are pairs whose second part is the metro; Tel Aviv and Paris drop out because each
        // misses one query word.
        assertEquals(listOf("Haifa"), results.items.map { it.second.name })
        assertEquals(haifa, (states.last() as MetroSearchState.SuccessState).userMetroArea)
    }

}

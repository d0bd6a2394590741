/*
 * Checks that the metro selection content, shown in an activity, ends that activity with the
 * picked metro's id as its result. The test activity overrides its default view model factory, so
 * any view model its default provider makes is a MetroSelectionViewModel. That view model is built
 * over in-memory repositories: a user record and one country, Israel, with Tel Aviv ("1") and
 * Haifa ("2"). The test clicks a metro by its visible text, then reads the finishing flag, result
 * code and result extra from the activity's shadow.
 */
package com.cytadex.feature.settings.metro.select

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.cytadex.feature.settings.metro.MetroSelectionViewModel
import compose.ComposeTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectMetroComposablesTest {

    /** Builds the metro list's view model from two metros, as the app's factory would from its repositories. */
    class MetroListActivity : ComponentActivity() {
        /**
         * The factory ignores modelClass and always builds a MetroSelectionViewModel. The
         * unchecked cast lets that compile and would only fail if a caller asked for another
         * class.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Each create call gets a fresh Unconfined scope that carries the eager sharing of
                // both flows below.
                val scope = CoroutineScope(Dispatchers.Unconfined)
                return MetroSelectionViewModel(
                    Dispatchers.Unconfined,
                    SavedStateHandle(),
                    object : UserRepository {
                        // Every id field here is "1", so the user's metro is Tel Aviv and Haifa
                        // counts as a new pick. A tap on the user's own metro reports nothing, as
                        // MetroSelectionTest shows.
                        override val user: CachedUpstreamFlow<UserEntity?> =
                            flowOf<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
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
                        override val metroAreaCountries = flowOf(MetroAreaCountries(listOf(
                            MetroAreaCountry("il", "Israel", null, emptyList(), listOf(
                                MetroArea("il", "1", "Tel Aviv", emptyList()), MetroArea("il", "2", "Haifa", emptyList()))),
                        ))).shareAsCachedState("metros", scope, SharingStarted.Eagerly)
                    },
                ) as T
            }
        }
    }

    @Test
    fun pickingAMetroEndsTheScreenWithItsId() {
        val activity = Robolectric.buildActivity(MetroListActivity::class.java).setup().get()
        // setContent runs after setup(), so the content is composed in a resumed activity that
        // already has the factory above.
        activity.setContent(content = SelectMetroComposables.content)
        // Haifa shows without any expanding, because Israel is the user's country and starts open.
        assertTrue("Haifa" in ComposeTree.texts(activity))

        ComposeTree.click(activity, "Haifa")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The id comes back under the "selected_metro" extra: "2" for Haifa.
        assertEquals("2", shadowOf(activity).resultIntent.getStringExtra("selected_metro"))
    }
}

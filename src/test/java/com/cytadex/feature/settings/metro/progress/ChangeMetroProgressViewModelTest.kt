/*
 * Follows ChangeMetroProgressViewModel through a metro switch. It reads the picked metro id from
 * the saved state and offers a confirmation naming the current and the new metro. After the switch
 * it shows a completed state, which turns into finished within two seconds of looper time. The
 * fixtures are in-memory: a user whose metro resolves to Old Town, one country holding Old Town
 * ("1") and New Town ("5"), and a favorites store with no locations whose writes do nothing. The
 * main looper is idled after each step so that work posted to it has run before the state is read.
 */
package com.cytadex.feature.settings.metro.progress

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeMetroProgressViewModelTest {

    /**
     * Unconfined starts the eager sharing of both repository flows on the calling thread while the
     * fixtures are built.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Both towns share country id "1"; only their metro ids, "1" and "5", tell them apart.
     */
    private val oldTown = MetroArea("1", "1", "Old Town", emptyList())
    private val newTown = MetroArea("1", "5", "New Town", emptyList())
    private val users = object : UserRepository {
        override val user = flowOf<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
            .shareAsCachedState("user", scope, SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    }
    private val metroAreas = object : MetroAreasRepository {
        override val metroAreaCountries =
            flowOf(MetroAreaCountries(listOf(MetroAreaCountry("1", "Country", null, emptyList(), listOf(oldTown, newTown)))))
                .shareAsCachedState("areas", scope, SharingStarted.Eagerly)
    }
    private val favorites = object : FavoriteLocationsDao {
        // emptyFlow completes without emitting, so no favorite locations ever arrive for any
        // metro.
        override fun observeLocations(metroId: String) = emptyFlow<FavoriteLocations?>()
        override suspend fun addLocation(metroId: String, location: FavoriteLocation2) = Unit
        override suspend fun updateLocation(location: FavoriteLocation2, metroId: String) = Unit
        override suspend fun renameLocation(location: FavoriteLocation2, newName: String) = Unit
        override suspend fun setHome(metroId: String, location: FavoriteLocation2?) = Unit
        override suspend fun setWork(metroId: String, location: FavoriteLocation2?) = Unit
        override suspend fun removeLocation(metroId: String, location: FavoriteLocation2) = Unit
    }

    @Test
    fun thePickedMetroIsConfirmedThenSwitchedTo() {
        // The picked metro arrives under "intent", as ChangeMetroActivity's extra.
        val handle = SavedStateHandle(mapOf("intent" to ChangeMetroProgressIntent("5")))
        val viewModel = ChangeMetroProgressViewModel(scope, handle, users, metroAreas, favorites)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirmation carries the current metro, the requested id and the metro that id resolves
        // to.
        assertEquals(ChangeMetroProgressState.Confirmation(oldTown, "5", newTown), viewModel.state.value)

        // The dialog's switch button hands the same metro back.
        MetroIdChangeHandler(viewModel).invoke("5")
        shadowOf(Looper.getMainLooper()).idle()
        // Completed is read straight after idle(), before the delay that leads to Finished has
        // run.
        assertEquals(ChangeMetroProgressState.Completed("5", newTown), viewModel.state.value)
        // idleFor moves the paused looper's clock two seconds ahead, which runs the delayed step
        // from Completed to Finished("5").
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(ChangeMetroProgressState.Finished("5"), viewModel.state.value)

        // Without a picked metro there is nothing to change: the screen just closes.
        val none = ChangeMetroProgressViewModel(scope, SavedStateHandle(), users, metroAreas, favorites)
        // No idle() is needed here: with no "intent" entry in the handle, Finished(null) is the
        // state right after construction.
        assertEquals(ChangeMetroProgressState.Finished(null), none.state.value)
    }
}

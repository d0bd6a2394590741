/*
 * Tests AboutAndContactViewModel and AcknowledgementViewModel against a user flow whose metro can
 * be switched and an acknowledgement repository whose answer depends on that metro. collect()
 * subscribes on the main dispatcher and idles the looper. The list it returns keeps growing as
 * later emissions arrive, so a test can change users, idle, and read last() again. users is a
 * per-test property, so each test starts in metro 1 unless it sets another metro before building
 * the view model.
 */
package com.cytadex.feature.settings.about

import android.os.Looper
import app.acknowledgements.Acknowledgement
import app.acknowledgements.Acknowledgements
import app.styledtext.TextResource
import app.userconfig.AppConfig
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.acknowledgement.AcknowledgementRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementViewModel
import com.cytadex.core.model.network.UserRequestError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutViewModelsTest {

    /**
     * Setting value re-emits through shareAsCachedState to every view model built on
     * metroIdUseCase.
     */
    private val users = MutableStateFlow<UserEntity?>(user("1"))

    /**
     * The metro id fills two fields, so both agree.
     */
    private fun user(metroId: String) = UserEntity("user", "token", 0, metroId, "1", metroId, UtcTime(0))

    private val metroIdUseCase = UserMetroIdStreamUseCase(object : UserRepository {
        // Eager sharing on Unconfined starts at once, so the first user is cached before any view
        // model subscribes.
        override val user = users.shareAsCachedState("user", CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    })

    /** Metro "1" thanks one partner, metro "2" nobody, metro "3" fails with [failure]. */
    private fun repository(failure: Exception = IllegalStateException()) = object : AcknowledgementRepository {
        override suspend fun getAcknowledgements(metroId: String): Acknowledgements = when (metroId) {
            "1" -> Acknowledgements(metroId, arrayListOf(Acknowledgement("Partner", "Thanks", null)))
            "2" -> Acknowledgements(metroId, arrayListOf())
            else -> throw failure
        }
    }

    /**
     * The collector is never cancelled, so each later idle can add more values to the list already
     * returned.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val values = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main).launch { flow.collect { values += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun aboutShowsTheAcknowledgementsRowOnlyForAMetroWithAcknowledgements() {
        val viewModel = AboutAndContactViewModel(metroIdUseCase, AppConfig(1, emptyMap()), repository())
        val states = collect(viewModel.uiState)
        // Metro 1 has one acknowledgement, so the row is shown.
        assertEquals(true, states.last().hasAcknowledgements)

        // Switching to metro 2 queries again and gets an empty list. Idling delivers the new state
        // into the same list.
        users.value = user("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, states.last().hasAcknowledgements)
    }

    @Test
    fun aboutFallsBackToNoAcknowledgementsWhenTheyFail() {
        // Set before construction, so the view model's first query is for metro 3 and throws.
        users.value = user("3")
        val viewModel = AboutAndContactViewModel(metroIdUseCase, AppConfig(1, emptyMap()), repository())
        // The thrown exception becomes hasAcknowledgements false instead of ending the flow with
        // an error.
        assertEquals(false, collect(viewModel.uiState).last().hasAcknowledgements)
    }

    @Test
    fun acknowledgementsListTheMetrosEntriesOrShowTheErrorTheyFailWith() {
        // Metro 1 yields the Acknowledgements state, and its titles are compared in order.
        val listed = collect(AcknowledgementViewModel(metroIdUseCase, repository()).uiState).last()
        assertEquals(listOf("Partner"), (listed as AcknowledgementUiState.Acknowledgements).acknowledgements.map { it.title })

        users.value = user("3")
        // A UserRequestError's two messages become the error title and subtitle as plain text.
        val userError = collect(AcknowledgementViewModel(metroIdUseCase, repository(UserRequestError(1, "No", "Try later"))).uiState).last()
        assertEquals(AcknowledgementUiState.Error(TextResource.Text("No"), TextResource.Text("Try later")), userError)

        // Any other exception gives no title and the generic read-error string as the subtitle.
        val otherError = collect(AcknowledgementViewModel(metroIdUseCase, repository()).uiState).last()
        assertEquals(null, (otherError as AcknowledgementUiState.Error).title)
        assertEquals(TextResource.ResId(app.resources.R.string.response_read_error_message), otherError.subtitle)
    }
}

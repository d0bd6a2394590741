/*
 * Tests ChangeMetroLanguageViewModel with fakes for the user's metro 7, its revision r1, the
 * metro's two languages, and per-metro language keys held in storedKeys. The view model's success
 * state combines that metro, revision, language list and stored key. A MetroLanguageClicked event
 * writes a new key, and the preference flow carries it back into uiState. One test also installs a
 * METRO_CONTEXT loader in the real application's AppDataManager that builds its context from the
 * stored key, so a reload after the change shows the new language.
 */
package com.cytadex.feature.settings.language

import android.content.Context
import android.os.Looper
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.gtfs.metrolanguage.MetroLanguageRepository
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transit.metro.MetroLanguage
import transit.metro.MetroLanguageData
import transit.metro.MetroRevisionInfo

@RunWith(RobolectricTestRunner::class)
class ChangeMetroLanguageViewModelTest {

    /**
     * Metro 7 fills both metro fields. The flow is never changed in these tests.
     */
    private val users = MutableStateFlow<UserEntity?>(UserEntity("user", "token", 0, "7", "1", "7", UtcTime(0)))
    private val metroIdUseCase = UserMetroIdStreamUseCase(object : UserRepository {
        override val user = users.shareAsCachedState("user", CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    })
    private val revisions = MetroRevisionStreamUseCase(object : MetroRevisionInfoRepository {
        // Every metro is at revision r1, which the success state echoes back.
        override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "r1", null))
    })
    private val english = MetroLanguage("English", "en")
    private val hebrew = MetroLanguage("Hebrew", "he")
    /**
     * A test sets this before building the view model to make getMetroLanguageData throw.
     */
    private var failLanguages = false
    private val languages = object : MetroLanguageRepository {
        override suspend fun getMetroLanguageData(metroId: String, metroRevision: String): MetroLanguageData {
            if (failLanguages) throw IllegalStateException("no languages")
            return MetroLanguageData(metroId, metroRevision, listOf(english, hebrew))
        }
    }
    /**
     * One flow per metro, created with en on first use, so getValue("7") works once metro 7 has
     * been read.
     */
    private val storedKeys = mutableMapOf<String, MutableStateFlow<String>>()
    private val preferences = object : GtfsUserPreferencesRepository {
        private fun key(metroId: String) = storedKeys.getOrPut(metroId) { MutableStateFlow("en") }
        override suspend fun getMetroLanguageKey(metroId: String) = key(metroId).value
        override fun getMetroLanguageKeyStream(metroId: String): Flow<String> = key(metroId)
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) {
            // A null key is stored as the empty string.
            key(metroId).value = metroLanguageKey ?: ""
        }
    }
    /**
     * Every GtfsBridge call does nothing, and a revision mismatch never asks for a retry.
     */
    private val bridge = object : GtfsBridge {
        override suspend fun insert(metroId: String, metroRevision: String, map: androidx.collection.MutableScatterMap<Any, out Collection<Any>>) = Unit
        override fun syncEntity(type: com.telmezo.cytadex.protocol.sync.MVSyncEntityType, entity: com.telmezo.cytadex.protocol.sync.MVSyncedEntity, cache: androidx.collection.MutableScatterMap<Any, MutableCollection<Any>>) = Unit
        override suspend fun retryOnMetroRevisionMismatch(error: Throwable) = false
    }

    private fun viewModel() = ChangeMetroLanguageViewModel(metroIdUseCase, revisions, bridge, languages, preferences)

    private fun <T> collect(flow: Flow<T>): List<T> {
        val values = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main).launch { flow.collect { values += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun choosingALanguageStoresItsKeyForTheUsersMetroAndMarksItsRow() {
        val viewModel = viewModel()
        val states = collect(viewModel.uiState)
        // The first full state lists both languages with en selected, which is the preference
        // flow's starting value.
        assertEquals(UiState.Success(MetroLanguageData("7", "r1", listOf(english, hebrew)), "en"), states.last())

        // The event carries the current key en and the picked language. The picked language's key,
        // he, is what gets stored.
        viewModel.onUiEvent(MetroLanguageClicked("en", hebrew))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("he", storedKeys.getValue("7").value)
        // The collector already running sees the new key without subscribing again.
        assertEquals("he", (states.last() as UiState.Success).currentMetroLanguageKey)
    }

    /** The app's metro context, loaded in the language used until now, is loaded again in the one chosen. */
    @Test
    fun choosingALanguageLoadsTheAppsMetroContextAgainInIt() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        // The loader builds a metro context whose language is whatever the preferences hold when
        // it runs, so a load after the click reads he.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                MetroContext(MetroDescriptor(ServerId(7), 1).apply { metroLanguage = runBlocking { preferences.getMetroLanguageKey("7") } })
        }
        val loaded = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        // The first load, in en, is waited for before the view model is created.
        waitFor { loaded.isComplete }
        val viewModel = viewModel()
        collect(viewModel.uiState)

        viewModel.onUiEvent(MetroLanguageClicked("en", hebrew))

        // Polled, because the context is loaded again asynchronously after the click.
        assertTrue(waitFor { MetroContext.get(app)?.metroInfo?.metroLanguage == "he" })
    }

    @Test
    fun languagesThatFailToLoadShowTheError() {
        // Set before the view model is built, so its first language load throws.
        failLanguages = true
        assertEquals(UiState.Error, collect(viewModel().uiState).last())
    }
}

package com.cytadex.feature.tripplan.preferences

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.request.ApiRequest
import app.resources4.MetroContext
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.appdata.loadPart
import com.cytadex.extension.appDataManager2
import kotlin.concurrent.thread
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import com.cytadex.app.AppComponent
import com.cytadex.app.home.waitFor
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.R
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** The trip plan results' preferences bar, for a user of the stand-in's metro. */
@RunWith(RobolectricTestRunner::class)
class TripPlanPreferencesBarTest {

    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** The settings button opens the sheet with every section, not the sort list a user without sorting has none of. */
    @Test
    fun theSettingsButtonOpensEverySection() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking { component.environmentBridgeProvider.get().setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts())) }
        storeUser("1")
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() }
        // Off the main thread, whose looper the app's parts load on: the metro's context, as at the app's start.
        var metro: Result<MetroContext>? = null
        thread { metro = runCatching { runBlocking { (RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>).appDataManager2.loadPart<MetroContext>("METRO_CONTEXT") } } }
        assertTrue(waitFor(60_000) { metro != null } && metro!!.isSuccess)

        // The bar as the trip plan's results show it, with the preferences' own view model.
        val activity = Robolectric.buildActivity(TripPlanPreferencesActivity::class.java).setup().get()
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { TripPlanPreferencesBar() } }
        val hint = activity.getString(R.string.voiceover_more_preferences_hint)
        fun settings() = ComposeTree.nodes(activity).firstOrNull {
            hint in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        assertTrue(waitFor { settings() != null && activity.getString(R.string.filters_personal) in ComposeTree.texts(activity) })
        settings()!!.config[SemanticsActions.OnClick].action!!.invoke()

        fun sheet() = root(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val sections = listOf(R.string.trip_plan_preference_personal_title, R.string.trip_plan_preference_walk_options).map { activity.getString(it) }
        assertTrue(waitFor { ShadowDialog.getLatestDialog() != null && sheet().containsAll(sections) })
    }
}

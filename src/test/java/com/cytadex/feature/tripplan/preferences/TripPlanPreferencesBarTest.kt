package com.cytadex.feature.tripplan.preferences

import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import com.cytadex.app.AppComponent
import com.cytadex.app.home.waitFor
import com.cytadex.app.home.within
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.loadMetroContext
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.R
import component.GeneratedComponentOwner
import compose.ComposeTree
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** The trip plan results' preferences bar, for a user of the stand-in's metro. */
@RunWith(RobolectricTestRunner::class)
class TripPlanPreferencesBarTest {

    private val standIn = BackendStandIn()
    private lateinit var screen: ActivityController<TripPlanPreferencesActivity>

    @get:Rule
    val standInRule = StandInRule(standIn)

    @After
    fun stop() {
        // The screen closed, the frames it asked for run while the choreographer is paused: one left at the end would never
        // run, and Compose, waiting for it, would draw nothing in the tests after this one in the JVM.
        if (::screen.isInitialized) screen.destroy()
        ShadowDialog.getLatestDialog()?.dismiss()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        ShadowChoreographer.setPaused(false)
    }

    private fun nodes(view: View): List<SemanticsNode> = ComposeTree.findRoot(view)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun texts(view: View) = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The settings button opens the sheet with every section, not the sort list a user without sorting has none of. */
    @Test
    fun theSettingsButtonOpensEverySection() {
        ShadowChoreographer.setPaused(true)
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        clearViewModelFactory()
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() }
        assertTrue(loadMetroContext { waitFor(60_000, it) })

        // The bar as the trip plan's results show it, with the preferences' own view model.
        screen = Robolectric.buildActivity(TripPlanPreferencesActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { TripPlanPreferencesBar() } }
        val uiState = ViewModelProvider(activity)[TripPlanPreferencesViewModel::class.java].uiState
        val hint = activity.getString(R.string.voiceover_more_preferences_hint)
        fun settings() = nodes(activity.window.decorView).firstOrNull {
            hint in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        assertTrue("bar for ${uiState.value}", within { settings() != null && activity.getString(R.string.filters_personal) in texts(activity.window.decorView) })
        settings()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val sections = listOf(R.string.trip_plan_preference_personal_title, R.string.trip_plan_preference_walk_options).map { activity.getString(it) }
        assertTrue(within { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).containsAll(sections) } == true })
    }
}

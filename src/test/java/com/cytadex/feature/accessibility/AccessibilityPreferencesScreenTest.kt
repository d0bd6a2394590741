/*
 * Tests AccessibilityPreferencesScreen in Compose on a plain ComponentActivity. The view model is
 * built from repositories returning fixed metro types and one fixed user, plus a preferences
 * repository backed by stored. One test loads a payment account from the LoopbackServer through
 * AccessibilityBridgeImpl for the notify-driver row, and one taps rows and reads the saved
 * preferences. One checks the analytics flow key of the real activity. The last draws the header
 * and a following bar with native graphics and compares a pixel with the theme's surface colour.
 */
package com.cytadex.feature.accessibility

import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.LocalCytadexColors
import app.theme.surfaceColor
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementTopBar
import org.robolectric.annotation.GraphicsMode
import analytics.flow2.AnalyticsRecorderProvider
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import app.accessibility.config.UserProfileAccessibilityConfig
import app.converter.PaymentAccountManager
import com.cytadex.app.accessibility.AccessibilityBridgeImpl
import com.cytadex.app.home.waitFor
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountContextStatus
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse
import org.robolectric.RuntimeEnvironment
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import compose.ComposeTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityPreferencesScreenTest {

    /**
     * The only preferences store. The repository below reads and updates it, so the tests read
     * saved values from stored.value. As the tap test reads it, the first field is accessible
     * routes, starting unset, and the last is hide micro-mobility, starting off.
     */
    private val stored = MutableStateFlow(AccessibilityUserPreferences(null, null, false))

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    /**
     * The view model for the tap test offers accessible routes and hiding micro-mobility. Its
     * bridge returns no notify-driver payment context and a null account status.
     */
    private val viewModel = viewModel(
        listOf(AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES, AccessibilityType.TRIP_PLAN_HIDE_MICRO_MOBILITY),
        object : AccessibilityBridge {
            override fun setHideFenteTixOn(isOn: Boolean) = Unit
            override fun getTrainAssistanceUrl(metroId: String) = "https://assistance.transit.example"
            override fun getNotifyDriverPaymentContext(metroId: String) = null
            override fun getPaymentAccountStatus(paymentContext: String) = flowOf(null)
            override fun paymentAccountIntent(paymentContext: String) = error("not opened")
        },
    )

    /**
     * Builds the view model on Dispatchers.Unconfined, so flow work runs on the calling thread and
     * updates reach the screen without another dispatcher. The user repository shares one fixed
     * user eagerly, and all its setters do nothing.
     */
    private fun viewModel(types: List<AccessibilityType>, bridge: AccessibilityBridge) = AccessibilityPreferencesViewModel(
        Dispatchers.Unconfined,
        object : AccessibilityConfigRepository {
            override fun getAccessibilityTypes(metroId: String) = flowOf(types)
        },
        object : AccessibilityPreferencesRepository {
            override val preferences = stored
            // MutableStateFlow.update applies the change atomically, so a tap's saved value is
            // visible in stored.value at once.
            override fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences) = stored.update(update)
        },
        UserMetroIdStreamUseCase(object : UserRepository {
            override val user = MutableStateFlow<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
                .shareAsCachedState("user", CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly)
            override suspend fun setHomeLocation(location: LatLonE6) = Unit
            override suspend fun createUser(metroId: String) = null
            override suspend fun createUser(location: LatLonE6) = null
            override suspend fun setUserToken(userToken: String) = Unit
            override suspend fun setUserId(userId: String) = Unit
            override suspend fun setMetroId(metroId: String) = Unit
            override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
        }),
        bridge,
    )

    @Test
    fun theNotifyDriverRowShowsThePaymentAccountsStatusInItsContext() {
        // The response marks the account CONNECTED in the driver-context payment context, which is
        // the context the configuration below returns.
        val answer = MVPaymentAccountResponse("account-1")
        answer.setContextStatuses(mapOf("driver-context" to MVPaymentAccountContextStatus.CONNECTED))
        server.answer(answer)
        // Invalidated here and again at the end, so the shared PaymentAccountManager instance
        // starts and leaves this test in the same state.
        PaymentAccountManager.getInstance().invalidate()
        // The metro's configuration names the notify-driver service's payment context.
        val bridge = AccessibilityBridgeImpl(RuntimeEnvironment.getApplication(), object : ConfigurationRepository {
            override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>) = error("not read")
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
                (if (key == UserProfileAccessibilityConfig.connectDriverPaymentContext) "driver-context" else null) as T
            override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>) = error("not read")
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only the notify-driver type is offered, and the bridge is the AccessibilityBridgeImpl
        // built above.
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { AccessibilityPreferencesScreen(viewModel(listOf(AccessibilityType.SERVICES_NOTIFY_DRIVER), bridge)) } }

        // A connected account shows as such, with no join row.
        val connected = activity.getString(R.string.payment_my_account_services_connected)
        // The status comes from a request to the server, so the check waits for the text instead
        // of reading the tree once.
        assertTrue(waitFor { connected in ComposeTree.texts(activity) })
        assertFalse(activity.getString(R.string.payment_my_account_services_join) in ComposeTree.texts(activity))
        PaymentAccountManager.getInstance().invalidate()
    }

    @Test
    fun onlyTheMetrosOfferedRowsShowAndATapSavesTheOppositeOfTheShownValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { AccessibilityPreferencesScreen(viewModel) } }

        val texts = ComposeTree.texts(activity)
        // Train assistance is not among the metro's types, so its row stays hidden.
        assertFalse(activity.getString(R.string.settings_accessibility_train_assistance_title) in texts)

        // Never set counts as off, so the first tap turns accessible routes on; hide micro-mobility was off.
        ComposeTree.click(activity, activity.getString(R.string.settings_accessibility_routes_title))
        ComposeTree.click(activity, activity.getString(R.string.settings_accessibility_mm_title))
        // Traced: routes went from unset to true, the middle field stayed null, and micro-mobility
        // went from false to true.
        assertEquals(AccessibilityUserPreferences(true, null, true), stored.value)

        // The redrawn row shows the saved value, so a second tap turns it off again.
        ComposeTree.click(activity, activity.getString(R.string.settings_accessibility_routes_title))
        // Only the routes field changes on the second tap.
        assertEquals(AccessibilityUserPreferences(false, null, true), stored.value)
    }

    @Test
    fun theScreenRecordsUnderTheAccessibilitySettingsFlow() {
        // Only built: created, the screen's content would reach the app's real stores.
        val activity: Any = Robolectric.buildActivity(AccessibilityPreferencesActivity::class.java).get()

        // The cast requires the activity to implement AnalyticsRecorderProvider. Its recorder's
        // flowKey is the analytics flow the screen records under.
        assertEquals(AnalyticsFlowKey.USER_ACCESSIBILITY_PREF_ACTIVITY, (activity as AnalyticsRecorderProvider).analyticsRecorder.flowKey)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBarShownAfterTheAccessibilityOneKeepsItsOwnColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Set during composition, so the expected colour is the one this theme actually resolved,
        // not a constant.
        var surface = Color.Unspecified
        // A theme of its own, so no earlier test's screens have drawn under it.
        activity.setContent {
            AppTheme(AppColorScheme.colors.copy(), isPremium = false) {
                surface = LocalCytadexColors.current.surfaceColor
                Column {
                    AccessibilityHeader()
                    // The test tag lets the bar's node be found without depending on its text.
                    Box(Modifier.testTag("next")) { AcknowledgementTopBar() }
                }
            }
        }

        // Window bounds of the tagged bar, used to pick a pixel inside it.
        val bar = ComposeTree.nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "next" }.boundsInWindow
        val root = activity.window.decorView
        // GraphicsMode NATIVE makes Robolectric render for real, so drawing the decor view into an
        // ARGB_8888 bitmap yields real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Samples the pixel two in from the bar's bottom-right corner, inside the bar but clear of
        // its edge. Comparing hex strings makes a failure print both colours.
        assertEquals(Integer.toHexString(surface.toArgb()), Integer.toHexString(bitmap.getPixel(bar.right.toInt() - 2, bar.bottom.toInt() - 2)))
    }
}

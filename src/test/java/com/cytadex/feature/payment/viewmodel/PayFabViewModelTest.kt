/*
 * Tests PayFabViewModel and PayFabWidget with three fakes: a ConfigurationRepository that reads
 * PAY_ENABLED per metro from a mutable map, a WalletBridge backed by a mutable wallet-state flow
 * that records each context it is asked to open, and a UserRepository whose single user lives in
 * the given metro. Changing payEnabledByMetro or wallet after construction pushes new values into
 * existing view models, which the tests read through shown(). The widget test wraps PayFabWidget
 * in a CompositionLocalProvider so its analytics events land in a list.
 */
package com.cytadex.feature.payment.viewmodel

import analytics.AnalyticsEventListener
import analytics.flow.AnalyticsEventComposables
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.feature.payment.ui.PayFabWidget
import compose.ComposeTree
import org.robolectric.Robolectric
import app.res.WalletBridge
import com.cytadex.app.R
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayFabViewModelTest {

    /**
     * Unconfined starts the eager user sharing at once on the calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Metro 1 has paying on and metro 2 has it off, stored as the raw strings the configuration
     * key parses.
     */
    private val payEnabledByMetro = MutableStateFlow(mapOf("1" to "1", "2" to "0"))
    /**
     * The wallet starts empty.
     */
    private val wallet = MutableStateFlow(ActiveWalletState.None)
    /**
     * Each startWalletActivity call appends its context, so a test can tell which activity opened
     * the wallet.
     */
    private val walletOpenings = mutableListOf<Context>()
    private val walletBridge = object : WalletBridge {
        override val activeWalletStateFlow: Flow<ActiveWalletState> = wallet
        override fun startWalletActivity(context: Context) { walletOpenings += context }
    }

    private fun viewModel(metroId: String) = PayFabViewModel(
        object : ConfigurationRepository {
            // Every key parses a one-entry PAY_ENABLED map built from the metro's value. getValue
            // throws for a metro missing from payEnabledByMetro.
            override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> =
                payEnabledByMetro.map { key.parse(mapOf("PAY_ENABLED" to it.getValue(metroId))) }
            // The one-shot read takes the first value of the same stream, so both reads agree.
            override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
                getConfigurationKeyStream(metroId, key).first()
            // Any bulk key read throws, which fails the test.
            override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
                throw UnsupportedOperationException()
        },
        walletBridge,
        UserMetroIdStreamUseCase(object : UserRepository {
            override val user: CachedUpstreamFlow<UserEntity?> =
                flowOf<UserEntity?>(UserEntity("user", "token", 0, metroId, "1", "2", UtcTime(0)))
                    .shareAsCachedState("user", scope, SharingStarted.Eagerly)
            override suspend fun setHomeLocation(location: LatLonE6) = Unit
            override suspend fun createUser(metroId: String) = null
            override suspend fun createUser(location: LatLonE6) = null
            override suspend fun setUserToken(userToken: String) = Unit
            override suspend fun setUserId(userId: String) = Unit
            override suspend fun setMetroId(metroId: String) = Unit
            override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
        }),
    )

    private fun PayFabViewModel.shown(): UiState {
        // A collector is started on the immediate main dispatcher and the looper is idled, so
        // uiState.value reflects the latest inputs before it is read. The collector is never
        // cancelled, and each call starts another.
        CoroutineScope(Dispatchers.Main.immediate).launch { uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    @Test
    fun theFabFollowsTheMetrosPaySettingAndTheActiveWallet() {
        val payingMetro = viewModel("1")
        // Metro 1 pays and the wallet is empty, so the FAB is Visible.
        assertEquals(UiState.Visible, payingMetro.shown())

        wallet.value = ActiveWalletState.SingleTicket
        // With a single ticket active, the FAB expands with the active-wallet drawable.
        assertEquals(UiState.Expanded(R.drawable.avd_pay_fab_active_wallet), payingMetro.shown())

        // A metro without paying never shows the FAB, whatever the wallet holds.
        assertEquals(UiState.Collapsed, viewModel("2").shown())

        // Turning paying off for metro 1 collapses the view model already built, which shows that
        // it follows the configuration stream rather than reading it once.
        payEnabledByMetro.value = mapOf("1" to "0", "2" to "0")
        assertEquals(UiState.Collapsed, payingMetro.shown())
    }

    /** Shows the pay FAB of a user in [metroId], collecting the analytics events it reports. */
    private fun showWidget(metroId: String, activity: ComponentActivity, events: MutableList<AnalyticsEvent>) {
        // Collects every event the widget reports through the composition local.
        val listener = object : AnalyticsEventListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
        }
        val viewModel = viewModel(metroId)
        activity.setContent {
            CompositionLocalProvider(AnalyticsEventComposables.listenerLocal provides listener) {
                PayFabWidget(walletBridge = walletBridge, viewModel = viewModel)
            }
        }
        // Idling lets the composition and the first view-model state settle before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aShownFabReportsItsImpressionAndOpensTheWalletWhileAHiddenOneShowsNothing() {
        val shownEvents = mutableListOf<AnalyticsEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The expanded description is compared in upper case, which is the form the test expects
        // to find in the tree.
        val label = activity.getString(R.string.String_fab_expanded_description).uppercase()
        showWidget("1", activity, shownEvents)
        assertTrue(label in ComposeTree.texts(activity))
        ComposeTree.click(activity, label)
        // distinct() folds repeated openings from the same activity, so the check is that the
        // wallet was opened, and only from this activity.
        assertEquals(listOf(activity), walletOpenings.distinct())
        // Events are told apart by their TYPE attribute.
        val types = shownEvents.map { it.attributes[AnalyticsAttributeKey.TYPE] }
        assertTrue("pay_fab_impression" in types && "pay_fab_clicked" in types)

        val hiddenEvents = mutableListOf<AnalyticsEvent>()
        val other = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A second activity keeps the hidden widget's tree and events apart from the shown one.
        showWidget("2", other, hiddenEvents)
        assertTrue(label !in ComposeTree.texts(other))
        // A collapsed FAB reports no events at all, including no impression.
        assertEquals(emptyList<AnalyticsEvent>(), hiddenEvents)
    }
}

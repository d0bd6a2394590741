/*
 * For each of four screens, runs the activity from setup through pause and stop, then reads the
 * flow keys the reporter's default dispatcher received. Each screen must produce exactly one
 * record, under its own flow key.
 */
package app.analytics2

import android.app.Activity
import android.content.Intent
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.melrerex.SupportedTransitAgenciesActivity
import com.cytadex.app.mot.purchase.MotRetryActivationActivity
import com.cytadex.app.offers.OffersActivity
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.transit.TransitAgency
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each screen records its events under its own analytics flow; without one they are dropped. */
@RunWith(RobolectricTestRunner::class)
class ScreenFlowKeysTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun resetViewModelFactory() {
        // The view-model factory is reset before each test, so a factory left by an earlier test
        // is not reused.
        clearViewModelFactory()
    }

    /** The flows the screen recorded from its start to its stop. */
    private fun <A : Activity> flowsOf(activityClass: Class<A>, intent: Intent): List<AnalyticsFlowKey> {
        // The default dispatcher is shared across screens and tests, so it is emptied before each
        // run.
        AnalyticsReporter.defaultDispatcher.takeRecords()
        // setup runs create, start and resume; pause and stop then end the flow, and the stop is
        // when the record is dispatched.
        Robolectric.buildActivity(activityClass, intent).setup().pause().stop()
        return AnalyticsReporter.defaultDispatcher.takeRecords().map { it.flowKey }
    }

    @Test
    fun theOffersWalletListAgenciesAndMotRetryScreensRecordTheirFlows() {
        assertEquals(listOf(AnalyticsFlowKey.OFFERS),
            flowsOf(OffersActivity::class.java, Intent(application, OffersActivity::class.java)))
        assertEquals(listOf(AnalyticsFlowKey.WALLET_ITEMS_LIST_ACTIVITY),
            flowsOf(WalletItemsListActivity::class.java, WalletItemsListActivity.createStartIntent(application, WalletCategory.ACTIVE)))
        // The agencies screen reads a metro name and an agency list from its extras; an empty list
        // is enough for it to start.
        val agencies = Intent(application, SupportedTransitAgenciesActivity::class.java)
            .putExtra("metroName", "Harbour City")
            .putParcelableArrayListExtra("agencies", ArrayList<TransitAgency>())
        assertEquals(listOf(AnalyticsFlowKey.SUPPORTED_TRANSIT_AGENCIES_ACTIVITY),
            flowsOf(SupportedTransitAgenciesActivity::class.java, agencies))
        assertEquals(listOf(AnalyticsFlowKey.MOT_RETRY_ACTIVATION_ACTIVITY),
            flowsOf(MotRetryActivationActivity::class.java, MotRetryActivationActivity.createIntent(application, emptyList(), emptyList())))
    }
}

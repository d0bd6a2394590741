/*
 * Registers the subscription-change receiver for a test-only action and counts the ads-updated
 * local broadcasts that follow, first with the shared ads manager off and then with it on. The
 * enabled flag is global state, so it is set only around the second send and restored afterwards.
 */
package app.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A subscription change syncs the ads and then tells they were updated, only while ads are on. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionChangesReceiverTest {

    @Test
    fun theAdsUpdatedBroadcastFollowsASyncOnlyWhileAdsAreOn() {
        val application = RuntimeEnvironment.getApplication()
        var updates = 0
        // The counter listens on the app-local broadcast bus for the updated action, so it sees
        // only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates++
            }
        }, IntentFilter("com.cytadex.ads.action.updated"))
        // A test-only action means only this test's sends reach the receiver, and not exported
        // keeps it to broadcasts from within the app.
        application.registerReceiver(SubscriptionChangesReceiver(AdManager.instance),
            IntentFilter("test.SUBSCRIPTION_CHANGED"), Context.RECEIVER_NOT_EXPORTED)

        application.sendBroadcast(Intent("test.SUBSCRIPTION_CHANGED"))
        // Both the system broadcast and the local one it leads to are delivered through the main
        // looper, so it is idled before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, updates)

        // The ads manager is a single shared instance, so the flag is turned back off in finally,
        // leaving later tests with ads off even if the send throws.
        AdManager.instance.enabled.set(true)
        try {
            application.sendBroadcast(Intent("test.SUBSCRIPTION_CHANGED"))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            AdManager.instance.enabled.set(false)
        }
        assertEquals(1, updates)
    }
}

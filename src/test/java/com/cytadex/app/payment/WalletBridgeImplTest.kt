/*
 * Checks that the trip-plan bridge taken from the app's generated AppComponent starts the wallet
 * screen when startPayment is called on a bare ComponentActivity. It also checks that the app's
 * manifest resolves the recorded intent to WalletActivity2.
 */
package com.cytadex.app.payment

import androidx.activity.ComponentActivity
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.wallet.WalletActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletBridgeImplTest {

    @Test
    fun payingInTheTripPlanOpensTheWalletScreen() {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val component = app.generatedComponent() as AppComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // The provider comes from the application's own component, so the binding under test is
        // the one the app uses.
        component.tripPlanBridgeProvider.get().startPayment(activity)

        // Returns the recorded start, or null if there was none, in which case the component!!
        // access fails the test.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WalletActivity2::class.java.name, intent.component!!.className)
        // The manifest declares the wallet screen, so the intent reaches it.
        assertEquals(WalletActivity2::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }
}

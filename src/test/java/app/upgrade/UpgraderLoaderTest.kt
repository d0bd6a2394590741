package app.upgrade

import android.content.Context
import com.cytadex.CytadexApplication
import com.cytadex.app.home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start after an update from 1740: the steps from 1740 on run (the last purchase time moves), the older ones don't. */
@RunWith(RobolectricTestRunner::class)
class UpgraderLoaderTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val upgrader = app.getSharedPreferences("upgrader", Context.MODE_PRIVATE)

    private fun waitForVersion(code: Int) = assertTrue("no upgrade to $code", waitFor(10_000) { upgrader.getInt("version_code", -1) == code })

    @Test
    fun theStartAfterAnUpdateRunsTheStepsSinceTheLastVersion() {
        // The first start of a new install records its version and upgrades nothing.
        waitForVersion(1756)
        upgrader.edit().putInt("version_code", 1740).commit()
        app.getSharedPreferences("mobile_ads_manager", Context.MODE_PRIVATE).edit().putLong("last_purchase_pref", 42L).commit()
        val braze = app.getSharedPreferences("com.cytadex.braze.profile", Context.MODE_PRIVATE)
        braze.edit().putString("cytadex_bucket", "b").commit()

        app.onCreate()
        waitForVersion(1756)

        assertEquals(42L, app.getSharedPreferences("payment_account_manager", Context.MODE_PRIVATE).getLong("last_purchase_pref", -1))
        assertFalse(app.getSharedPreferences("mobile_ads_manager", Context.MODE_PRIVATE).contains("last_purchase_pref"))
        // Upgrader1725To1726 was for an older version.
        assertEquals("b", braze.getString("cytadex_bucket", null))
    }
}

package com.cytadex.zalririx

import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZalririxIntentsTest {

    /** The app's Zalririx link, resolved by the manifest's filters, opens the home screen on the Zalririx tab. */
    @Test
    fun zalririxIntentOpensTheZalririxTab() {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val intent = createZalririxIntent(app).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(HomeActivity::class.java.name, info.name)

        val activity = startHome(intent.setClassName(info.packageName, info.name)).get()

        assertEquals(HomeTab.ZALRIRIX, activity.currentTab)
    }
}

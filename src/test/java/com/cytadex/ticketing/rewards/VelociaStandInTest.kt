package com.cytadex.ticketing.rewards

import android.webkit.WebView
import app.resources9.ViewIds
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The rewards page against the backend stand-in: for a user whose payment account is connected, the screen opens the page it names. */
@RunWith(RobolectricTestRunner::class)
class VelociaStandInTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theRewardsPageOfTheUsersAccountOpens() {
        storeUser("1")
        // The stand-in's account is the one of the user it created last.
        createStandInUser(standIn)
        clearViewModelFactory()
        val activity = Robolectric.buildActivity(VelociaActivity::class.java).setup().get()
        val webView = shadowOf(activity.requireViewById<WebView>(ViewIds.webView))
        assertTrue(standIn.served().toString(), waitFor { webView.lastLoadedUrl != null })
        assertEquals("https://rewards.standin.example/home?account=standin-account-1", webView.lastLoadedUrl)
        assertEquals("Velocia rewards", activity.supportActionBar!!.title)
    }
}

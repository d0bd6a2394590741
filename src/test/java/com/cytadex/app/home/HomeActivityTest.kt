package com.cytadex.app.home

import android.net.Uri
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen handles its start intent once, not again each time it is recreated. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Test
    fun aLinkOpensItsScreenOnceAndNotAgainWhenTheHomeScreenIsRecreated() {
        val link = HomeActivity.createStartIntent(app, Uri.parse("cytadex://lines"), null, 0)
        val controller = startHome(link)
        assertEquals(SearchLinePagerActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)

        // A rotation recreates the screen with the same start intent.
        controller.recreate()

        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}

/*
 * Shows the learn-more bottom sheet over the home activity, taps its button and checks that the
 * sheet is no longer added to the fragment manager.
 */
package com.cytadex.app.home.lines.favorites

import android.os.Looper
import android.widget.Button
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The frequent lines' learn-more sheet closes from its button. */
@RunWith(RobolectricTestRunner::class)
class FrequentLearnMoreBottomSheetTest {

    @Test
    fun theButtonDismissesTheSheet() {
        val activity = startHome().get()
        val sheet = FrequentLearnMoreBottomSheet()
        // showNow commits at once, so the dialog exists for the check below.
        sheet.showNow(activity.supportFragmentManager, "frequent_learn_more")
        assertTrue(sheet.dialog!!.isShowing)

        sheet.requireView().requireViewById<Button>(R.id.button).performClick()
        // The dismissal runs through the main looper, so the looper is idled before isAdded is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
    }
}

/*
 * Drives the stop reports list against BackendStandIn through StandInRule, with user "1" stored.
 * reportsIntent opens stop 102's details, waits for them, clicks the report menu action and
 * returns the intent that started, so the list is opened as the details open it. A report is sent
 * by adding a ReportRequestFragment that carries it in its arguments. The tests then poll
 * standIn.served() for the request's text and check the open or a reopened list. Votes go through
 * a row's radio buttons, or through LikeReportCallback.onError, and are checked again on a
 * reopened list.
 */
package com.cytadex.app.reports.list

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import app.reports.feedback.LikeReportCallback
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.reports.requests.ReportRequestFragment
import com.cytadex.app.reports.service.CreateReportRequestData
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import dialogs.ConfirmationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.io.IOException
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * A stop's details open its reports list, which shows the stop and the reports the backend stand-in
 * holds for it; a report handed to the request fragment reaches the stand-in and is listed next time;
 * a report's like and dislike buttons move the counts and the stand-in keeps the vote.
 */
@RunWith(RobolectricTestRunner::class)
class StopsReportsListActivityTest {

    private val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    /** The stop details' report action's intent. */
    private fun reportsIntent(): Intent {
        // The user is stored before the details screen is built.
        storeUser("1")
        val details = Robolectric.buildActivity(StopDetailActivity::class.java,
            StopDetailActivity.createIntent(app, ServerId(102), null, null, null)).setup().get()
        // The menu is clicked only once the details are ready and show rows. clickMenuItem returns
        // false when it cannot click, and the assert catches that.
        waitFor { details.isReady && details.recyclerView.childCount > 0 }
        assertTrue(shadowOf(details).clickMenuItem(R.id.report_action))
        return shadowOf(details).nextStartedActivity
    }

    @Test
    fun theStopsReportsAreListedAndASentOneIsAdded() {
        // The intent is kept so the same list can be reopened later.
        val intent = reportsIntent()
        val reports = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        // This waitFor's result is not asserted. If the two rows never appear, the equality below
        // fails instead.
        waitFor { reports.recyclerView.childCount == 2 }
        // Once blank texts are dropped, each row gives its text, a name and its like and dislike
        // counts: 1 and 0 for the first row, 3 and 1 for the second.
        assertEquals(standIn.served().toString(), listOf("Long queue at the ticket machine", "Alex", "1", "0", "The north entrance is closed", "Sam", "3", "1"),
            viewTexts(reports.recyclerView).filter { it.isNotEmpty() })
        // The list's title shows the stop's name.
        assertTrue(viewTexts(reports.findViewById<android.view.View>(R.id.reports_list_title)!!).contains("Market Square"))

        // The report dialog (in no source) hands its report to the request fragment, which sends it.
        val report = CreateReportRequestData(ReportEntityType.STOP, ServerId(102), null, null, null, "The lift is out of order", null, 1_766_000_000_000)
        // commitNow attaches the fragment synchronously, so its send has begun before the wait
        // starts.
        reports.supportFragmentManager.beginTransaction()
            .add(ReportRequestFragment().apply { arguments = bundleOf(ReportRequestFragment.REPORT_REQUEST_DATA_EXTRA to report) }, "sendReportFragmentTag")
            .commitNow()
        assertTrue(waitFor { standIn.served().any { it.contains("create user reports") } })

        // Reopening from the same intent loads the list again. The sent report is listed first,
        // ahead of the two stored ones.
        val reopened = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        waitFor { reopened.recyclerView.childCount == 3 }
        assertEquals("The lift is out of order", viewTexts(reopened.recyclerView).first())
    }

    @Test
    fun theOpenListReloadsOnceTheSendHasEnded() {
        // Unlike the first test, the list is not reopened: the open one must reach three rows by
        // itself.
        val reports = Robolectric.buildActivity(StopsReportsListActivity::class.java, reportsIntent()).setup().get()
        waitFor { reports.recyclerView.childCount == 2 }
        val report = CreateReportRequestData(ReportEntityType.STOP, ServerId(102), null, null, null, "The lift is out of order", null, 1_766_000_000_000)
        reports.supportFragmentManager.beginTransaction()
            .add(ReportRequestFragment().apply { arguments = bundleOf(ReportRequestFragment.REPORT_REQUEST_DATA_EXTRA to report) }, "sendReportFragmentTag")
            .commitNow()

        val listed = waitFor { reports.recyclerView.childCount == 3 }
        assertTrue(standIn.served().toString(), listed)
        assertEquals("The lift is out of order", viewTexts(reports.recyclerView).first())
    }

    @Test
    fun aFailedSendIsShownInTheErrorDialog() {
        val reports = Robolectric.buildActivity(StopsReportsListActivity::class.java, reportsIntent()).setup().get()
        waitFor { reports.recyclerView.childCount == 2 }
        // The server cannot be reached, so the send fails.
        standIn.stop()
        val report = CreateReportRequestData(ReportEntityType.STOP, ServerId(102), null, null, null, "The lift is out of order", null, 1_766_000_000_000)
        val fragment = ReportRequestFragment().apply { arguments = bundleOf(ReportRequestFragment.REPORT_REQUEST_DATA_EXTRA to report) }
        reports.supportFragmentManager.beginTransaction().add(fragment, "sendReportFragmentTag").commitNow()

        // The failed send shows as a ConfirmationDialog among the request fragment's child
        // fragments.
        assertTrue(waitFor { fragment.childFragmentManager.fragments.any { it is ConfirmationDialog } })
    }

    @Test
    fun aSentReportIsNotSentAgainWhenTheScreenIsRecreated() {
        storeUser("1")
        // The list is opened from its own intent with EXTRA_ENTITY_ID 102 instead of through the
        // details, and the controller is kept for recreate.
        val controller = Robolectric.buildActivity(StopsReportsListActivity::class.java,
            Intent(app, StopsReportsListActivity::class.java).putExtra(ReportsListActivity.EXTRA_ENTITY_ID, 102)).setup()
        val report = CreateReportRequestData(ReportEntityType.STOP, ServerId(102), null, null, null, "The lift is out of order", null, 1_766_000_000_000)
        controller.get().supportFragmentManager.beginTransaction()
            .add(ReportRequestFragment().apply { arguments = bundleOf(ReportRequestFragment.REPORT_REQUEST_DATA_EXTRA to report) }, "sendReportFragmentTag")
            .commitNow()
        assertTrue(standIn.served().toString(), waitFor { standIn.served().any { it.contains("create user reports") } })

        // A rotation recreates the screen with its request fragment.
        controller.recreate()
        assertFalse(standIn.served().toString(), waitFor(3_000) { standIn.served().count { it.contains("create user reports") } > 1 })
    }

    @Test
    fun aLikeThenADislikeMoveTheCountsAndTheStandInKeepsTheVote() {
        val intent = reportsIntent()
        val reports = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        waitFor { reports.recyclerView.childCount == 2 }
        val row = reports.recyclerView.getChildAt(1) // "The north entrance is closed": 3 likes, 1 dislike
        row.findViewById<View>(R.id.likes_radio_button)!!.performClick()
        assertEquals(listOf("4", "1"), viewTexts(row).filter { it.isNotEmpty() }.drop(2))
        assertTrue(waitFor { standIn.served().any { it.contains("Api path like user report") } })

        row.findViewById<View>(R.id.dislikes_radio_button)!!.performClick()
        // Switching from like to dislike moves both counts: likes go back to 3 and dislikes go
        // from 1 to 2.
        assertEquals(listOf("3", "2"), viewTexts(row).filter { it.isNotEmpty() }.drop(2))
        assertTrue(waitFor { standIn.served().any { it.contains("un like user report") } })

        val reopened = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        waitFor { reopened.recyclerView.childCount == 2 }
        val stored = reopened.recyclerView.getChildAt(1)
        assertEquals(listOf("3", "2"), viewTexts(stored).filter { it.isNotEmpty() }.drop(2))
        assertTrue(stored.findViewById<RadioButton>(R.id.dislikes_radio_button)!!.isChecked)
    }

    @Test
    fun aFailedLikeIsSentAgainFromTheRequestQueue() {
        val intent = reportsIntent()
        val reports = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        waitFor { reports.recyclerView.childCount == 2 }
        // The like's callback hears that its send failed, and queues the vote again.
        assertTrue(LikeReportCallback(reports, "R1").onError(null, IOException("offline")))
        assertTrue(waitFor { standIn.served().any { it.contains("Api path like user report") } })

        val reopened = Robolectric.buildActivity(StopsReportsListActivity::class.java, intent).setup().get()
        waitFor { reopened.recyclerView.childCount == 2 }
        assertEquals(listOf("4", "1"), viewTexts(reopened.recyclerView.getChildAt(1)).filter { it.isNotEmpty() }.drop(2))
    }
}

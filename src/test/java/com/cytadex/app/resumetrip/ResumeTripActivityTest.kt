package com.cytadex.app.resumetrip

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * A resume-trip notification's click is recorded and its target opened (over the main screen,
 * through a task stack, which Robolectric does not record) only when the click carries a target;
 * the screen closes either way.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeTripActivityTest {

    private fun clicksRecorded() =
        ShadowLog.getLogsForTag("AnalyticsRecorder").count { it.msg.contains("PUSH_CLICKED") }

    @Test
    fun aClickWithATargetIsRecorded() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ResumeTripActivity::class.java)
            .putExtra(ResumeTripActivity.EXTRA_ALARM_ID, "a1")
            .putExtra(ResumeTripActivity.EXTRA_TYPE, "RECENT_TRIP")
            .putExtra(ResumeTripActivity.EXTRA_TARGET_INTENT, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/trip")))

        val activity = Robolectric.buildActivity(ResumeTripActivity::class.java, intent).setup().get()

        assertEquals(1, clicksRecorded())
        assertTrue(ShadowLog.getLogsForTag("AnalyticsRecorder").single().msg.contains("PUSH_ID=a1"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutATargetNothingIsRecorded() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResumeTripActivity::class.java)

        val activity = Robolectric.buildActivity(ResumeTripActivity::class.java, intent).setup().get()

        assertEquals(0, clicksRecorded())
        assertTrue(activity.isFinishing)
    }
}

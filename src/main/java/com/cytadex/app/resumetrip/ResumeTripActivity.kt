/*
 * Acts as the tap target of a resume-trip notification. The PendingIntent from
 * ResumeTripBroadcastReceiver.createResumeActivityPendingIntent arrives here carrying an alarm id,
 * a type and a target intent. When a target is present, it records a push-click analytics event
 * and launches the main activity with the target on top. In every case it then closes itself
 * without a transition animation.
 */
package com.cytadex.app.resumetrip

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.util.AppIntentUtils
import com.cytadex.commons.extension.getExtra

/** An activity launched when resume itinerary push notification is click. */
class ResumeTripActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For analytics
        val pushId = intent.getStringExtra(EXTRA_ALARM_ID) ?: "null"
        // A missing id or type becomes the literal string "null", so the click event still carries
        // both attributes.
        val pushType = intent.getStringExtra(EXTRA_TYPE) ?: "null"

        // Target intent determines what will be started after click
        val targetIntent = intent.getExtra<Intent>(EXTRA_TARGET_INTENT, Intent::class.java)

        // Without a target intent nothing is logged or started, and the activity just closes.
        if (targetIntent != null) {
            AnalyticsRecorder.sendFlowEvents(
                this,
                AnalyticsFlowKey.PUSH_CLIENT,
                true,
                AnalyticsEvent.Builder(AnalyticsEventKey.PUSH_CLICKED).put(AnalyticsAttributeKey.PUSH_ID, pushId)
                    .put(AnalyticsAttributeKey.PUSH_TOPIC, pushType).build()
            )

            // Stacking the main activity under the target means Back from the target lands in the
            // app's main screen rather than leaving the app.
            TaskStackBuilder.create(this)
                .addNextIntent(AppIntentUtils.createMainActivityIntent(this))
                .addNextIntent(targetIntent)
                .startActivities()
        }

        finish()
        // Zero for both animations suppresses the close transition.
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }

    companion object {
        private const val NO_ANIMATION = 0

        const val EXTRA_ALARM_ID = "alarmId"
        const val EXTRA_TYPE = "type"
        const val EXTRA_TARGET_INTENT = "targetIntent"
    }
}

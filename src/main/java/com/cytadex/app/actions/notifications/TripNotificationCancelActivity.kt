/*
 * Shows a confirm dialog for cancelling a trip notification. The line and stop ids come from the
 * li and si query parameters of the launching Intent's data URI. The positive button is handed to
 * TripNotificationCancelClickListener, and the negative button records a dismiss click and closes
 * the screen. Click events carry whichever ids were parsed.
 */
package com.cytadex.app.actions.notifications

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import logging.Logger
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.CytadexAppActivity2
import com.cytadex.app.R
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.network.model.ServerId

class TripNotificationCancelActivity : CytadexAppActivity2(), AnalyticsRecordable {
    /**
     * Every event from sendClickEvent is added to this recorder, which is tied to the
     * trip-notifications flow.
     */
    override val analyticsRecorder = createFlowAnalyticsRecorder { AnalyticsFlowKey.TRIP_NOTIFICATIONS }

    val viewModel by viewModels<TripNotificationCancelViewModel>()

    var stopId: ServerId? = null

    var lineId: ServerId? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URI or a missing parameter gives null, which the !! below turns into an
        // exception that the catch handles.
        val data = intent.data
        val liString = data?.getQueryParameter("li")
        val siString = data?.getQueryParameter("si")

        try {
            // If li parses but si fails, lineId keeps its value while stopId stays null.
            lineId = ServerId.parse(liString!!)
            stopId = ServerId.parse(siString!!)
        } catch (e: Exception) {
            Logger.error(
                "TripNotificationCancelActivity",
                "Failed to parse the ids: li=$liString, si=$siString"
            )
            // finish does not return from onCreate, so the layout and listeners below are still
            // set up.
            finish()
        }

        setContentView(R.layout.trip_notification_cancel_dialog_activity)
        findViewById<Button>(R.id.positive_button)!!.setOnClickListener(
            TripNotificationCancelClickListener(
                this
            )
        )
        findViewById<Button>(R.id.negative_button)!!.setOnClickListener {
            sendClickEvent("trip_notification_cancellation_dismiss_clicked")
            finish()
        }
    }

    /**
     * Records a button click of the given type; lineId and stopId are passed as they stand, even
     * when they are null after a failed parse.
     */
    fun sendClickEvent(type: String) {
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.with(AnalyticsAttributeKey.TYPE, type)
        builder.with(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")

        builder.withId(AnalyticsAttributeKey.LINE_ID, lineId)
        builder.withId(AnalyticsAttributeKey.STOP_ID, stopId)

        analyticsRecorder.addEvent(builder.build())
    }
}

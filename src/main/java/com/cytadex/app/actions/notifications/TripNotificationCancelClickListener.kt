/*
 * Handles the confirm tap on the trip notification cancel screen: it logs the click, then asks the
 * activity's view model to unsubscribe from the activity's line and stop, and reacts when the
 * result event fires.
 */
package com.cytadex.app.actions.notifications

import android.view.View
import android.widget.Toast
import app.analytics2.AnalyticsEvent
import app.request.ErrorCodes
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R

class TripNotificationCancelClickListener(private val activity: TripNotificationCancelActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            // Copied into locals so the null check below can narrow them for the unsubscribe call.
            val lineId = lineId
            val stopId = stopId

            // Sent before the id check, so it is logged even when no request is made.
            sendClickEvent("trip_notification_cancellation_confirm_clicked")

            // With either id null, the click does nothing more and the activity stays open.
            if (lineId != null && stopId != null) {
                // The outcome is recorded and told in a toast (the server's message for a failure,
                // else the general one), then the activity finishes on either result.
                viewModel.unsubscribe(lineId, stopId).observe(this) { result ->
                    val error = result.exceptionOrNull()
                    analyticsRecorder.addEvent(AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_NOTIFICATIONS_CANCELLATION)
                        .with(AnalyticsAttributeKey.TYPE, if (error == null) "success" else "error")
                        .putNullableString(AnalyticsAttributeKey.ERROR_MESSAGE, error?.message).build())
                    val message = if (error == null) getString(R.string.live_arrival_update_cancel_success)
                        else ErrorCodes.getErrorMessage(error) ?: getString(R.string.response_read_error_message)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    activity.finish()
                }
            }
        }
    }
}

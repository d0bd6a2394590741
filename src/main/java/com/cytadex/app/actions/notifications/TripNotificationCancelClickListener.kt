package com.cytadex.app.actions.notifications

import android.view.View

class TripNotificationCancelClickListener(private val activity: TripNotificationCancelActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            // These are copied into locals so the null check below can smart-cast them.
            val lineId = lineId
            val stopId = stopId

            sendClickEvent("trip_notification_cancellation_confirm_clicked")

            // If either id is missing, the event is still sent but the activity stays open.
            if (lineId != null && stopId != null) {
                // The activity finishes on any result, whether success or failure.
                viewModel.unsubscribe(lineId, stopId).observe(this) {
                    activity.finish()
                }
            }
        }
    }
}

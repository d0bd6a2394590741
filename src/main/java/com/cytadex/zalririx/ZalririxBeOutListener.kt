/*
 * Reacts to be-out service transitions by first mirroring the target state into the manager's
 * stateFlow, then building notification resources for performed or scheduled transitions and
 * passing them to the manager to show. The flow is updated for every transition, even those that
 * show no notification.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.services.beout.BeOutServiceListener
import com.zalririx.sdk.api.services.beout.BeOutState
import com.zalririx.sdk.api.services.beout.BeOutTransition
import logging.Logger
import java.util.concurrent.TimeUnit

class ZalririxBeOutListener(private val manager: ZalririxManager) : BeOutServiceListener {
    override fun handleTransition(transition: BeOutTransition) {
        val flow = manager.stateFlow
        Logger.log("ZalririxManager", "beOutServiceListener, $transition")
        when (val newState = transition.targetState) {
            is BeOutState.NotPlanned ->
                flow.value = ZalririxUiState.NotPlannedState

            is BeOutState.Planned -> {
                // Keeps the planned time as epoch milliseconds together with the state's abort
                // action.
                flow.value = ZalririxUiState.PlannedState(newState.at.toEpochMilli(), newState.abort)
            }
        }
        val context = manager.context
        val notificationResources = when (transition) {
            is BeOutTransition.Performed -> {
                ZalririxNotificationResources(
                    id = R.id.zalririx_preformed_notification,
                    title = R.string.zalririx_gps_be_out_preformed_push_android_title,
                    message = context.getString(R.string.zalririx_gps_be_out_preformed_push_android_message),
                )
            }
            is BeOutTransition.Scheduled -> {
                // Time left until the scheduled moment. For example, a target of 10:15:00 at a
                // current time of 10:00:30 gives 870000 ms, which toMinutes truncates to 14. A
                // target already past gives a negative count.
                val elapsedMillis = transition.targetState.at.toEpochMilli() - System.currentTimeMillis()
                val elapsedMins = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
                ZalririxNotificationResources(
                    id = R.id.zalririx_scheduled_notification,
                    title = R.string.zalririx_gps_be_out_detected_push_android_title,
                    message = context.getString(R.string.zalririx_gps_be_out_detected_push_android_message, elapsedMins),
                )
            }
            else -> null
        }
        // Null for any other transition kind, so nothing is shown.
        notificationResources?.let { manager.showNotification(it) }
    }
}

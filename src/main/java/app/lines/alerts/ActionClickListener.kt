/*
 * Routes one View click to one of five behaviours chosen by actionType, with receiver, argument
 * and extra as untyped slots that each branch casts to the types it expects. Branch 0 hands a
 * line-search row click to its adapter. Branch 1 records a line-selected event and opens line
 * details from a stop dialog. Branch 2 toggles a ticket's expanded state, arrow and details.
 * Branch 3 opens a line schedule for a stop row and tracks it, and any other value submits
 * trip-confirmation feedback. Whoever builds the listener must pair actionType with matching slot
 * types, because a mismatch throws ClassCastException only when clicked.
 */
package app.lines.alerts

import android.view.View
import com.cytadex.CytadexApplication
import com.cytadex.app.ApplicationUtils
import com.cytadex.app.ViewIds
import com.cytadex.app.carbon.TripConfirmationActivity
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopBottomSheetDialog.TransitLinesAdapter
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.design.view.list.ListItemView
import com.cytadex.home.lines.search.LinesSearchAdapter
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.util.time.Time
import com.cytadex.view.ScheduleView
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import linegroups.LineGroupAdapter
import app.transit.linedetail.LineStopsAdapter
import logging.AppLog
import ticketholder.SparseViewHolder
import tracking.TrackingEvent
import app.feedback.TripConfirmationRequest
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Shared click listener; [actionType] selects which of the click actions runs.
 */
class ActionClickListener(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val actionType: Int
) : View.OnClickListener {

    /**
     * Any actionType outside 0..3 falls into the trip-confirmation branch, so unknown values are
     * not ignored.
     */
    override fun onClick(vw: View) {
        when (actionType) {
            // These casts are non-null, so a null argument or extra throws instead of being
            // skipped.
            0 ->  (receiver as LinesSearchAdapter).onItemClick(
                    (argument as SparseViewHolder),
                    (extra as LinesSearchAdapter.LinesSearchItem))
            1 -> {
                val adapter = receiver as TransitLinesAdapter
                val holder = argument as SparseViewHolder
                val transitLine = extra as TransitLine
                val context = holder.itemView.context
                val lineId = transitLine.serverId
                val lineGroupId = transitLine.getLineGroup().serverId
                val dialog = adapter.dialog
                // run makes build() the block's result, so the finished event is recorded before
                // navigation starts.
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.LINE_SELECTED).run {
                    put(AnalyticsAttributeKey.LINE_ID, lineId)
                    put(AnalyticsAttributeKey.LINE_GROUP_ID, lineGroupId)
                    put(AnalyticsAttributeKey.STOP_ID, dialog.getStopId())
                    build()
                }.let(dialog.analyticsRecorder::record)
                // The stop id is read from the dialog a second time, so the event and the intent
                // carry the same stop only while getStopId keeps returning the same value.
                dialog.startActivity(LineDetailActivity.createStartIntent(context, lineGroupId, lineId, dialog.getStopId(), null))
            }
            2 -> {
                val activity = receiver as TicketDetailsActivity
                val arrow = argument as View
                @Suppress("UNCHECKED_CAST")
                val details = extra as List<View>
                // The flag is read before it is flipped, and the arrow and visibility follow the
                // new state: false becomes true, the arrow turns to 180 degrees and the details
                // become VISIBLE.
                val isShown = activity.expanded.get()
                activity.expanded.set(!isShown)
                arrow.animate().rotation(if (!isShown) 180f else 0f).start()
                UiUtils.setVisibility(if (isShown) View.GONE else View.VISIBLE, details)
            }
            3  -> {
                val adapter = receiver as LineStopsAdapter
                val holder = argument as SparseViewHolder
                val view = extra as ScheduleView
                // Nothing happens when the adapter has no listener, and a listener that is not a
                // LineDetailFragment throws on the cast below.
                adapter.listener?.let { listener ->
                    val displayType = view.displayType
                    val fragment = listener as LineDetailFragment
                    val adapterPosition = holder.adapterPosition
                    // A position of -1 is skipped, so it is never used as an index into stops.
                    if (adapterPosition != -1) {
                        val stopsAdapter = fragment.getLineStopsAdapter()
                        if (stopsAdapter != null) {
                            // A group adapter passes all its lines, and any other adapter has its
                            // single line wrapped, so the intent always gets a list.
                            val lines = if (stopsAdapter is LineGroupAdapter) stopsAdapter.lines else Collections.singletonList(stopsAdapter.line)
                            val stop = stopsAdapter.stops[adapterPosition]
                            var time: Time? = null
                            // A non-zero day offset takes the group's first scheduled time, or a
                            // shifted clock when there is none. An offset of 0 passes the
                            // fragment's own time unchanged.
                            if (fragment.dateSelection.dayOffset != 0) {
                                val lineGroupId = stopsAdapter.lineGroup.serverId
                                val patternTrips = stopsAdapter.patternTrips
                                // With no patternTrips, no schedule is looked up and the shifted
                                // clock below is used.
                                val schedule: Schedule? = if (patternTrips != null) patternTrips.schedules[lineGroupId] else null
                                if (schedule != null) {
                                    time = schedule.getFirstTime()
                                }
                                if (time == null) {
                                    // No scheduled time: shift the selected (or current) time by the chosen day offset
                                    val dateSelection = fragment.dateSelection
                                    val selectedTime = dateSelection.time
                                    val baseMillis = if (selectedTime != null) selectedTime.getTimeMillis() else System.currentTimeMillis()
                                    // For example, dayOffset 2 with selected time T gives T + 2 ×
                                    // 86,400,000 ms, and a negative offset moves the time
                                    // backwards.
                                    time = Time(TimeUnit.DAYS.toMillis(1L) * dateSelection.dayOffset + baseMillis)
                                }
                            } else {
                                time = fragment.time
                            }
                            fragment.startActivity(LineScheduleActivity.createStartIntent(fragment.requireContext(), fragment.lineGroupId,
                                    ServerId.toIds(lines), stop.serverId, null, time))
                            // The tracking event is built only after the schedule screen is
                            // started, and it records the view's display type, the stop and its
                            // row position.
                            val builder = TrackingEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.LINE_SCHEDULE_CLICKED)
                            builder.putString(com.cytadex.analytics.AnalyticsAttributeKey.SCHEDULE_TYPE, displayType)
                            builder.putServerId(com.cytadex.analytics.AnalyticsAttributeKey.STOP_ID, stop.serverId)
                            builder.putInt(com.cytadex.analytics.AnalyticsAttributeKey.STOP_INDEX, adapterPosition)
                            fragment.submit(builder.build())
                        }
                    }
                }
            }
            else -> {
                val activity = receiver as TripConfirmationActivity
                val payload = argument as String
                val fields = extra as List<*>
                var feedback: MVTripConfirmationFeedback? = null
                // Entries are cast to ListItemView as they are scanned, and the first checked one
                // wins if several are checked.
                val selectedItem = fields.firstOrNull { (it as ListItemView).checked } as ListItemView?
                if (selectedItem != null) {
                    val tagData = selectedItem.getTag(ViewIds.view_tag_param1)

                    // Only a tag of type MVTripConfirmationFeedback is accepted. Any other tag
                    // leaves feedback null and the click does nothing.
                    if (tagData is MVTripConfirmationFeedback) {
                        feedback = tagData
                    }
                    if (feedback != null) {
                        AppLog.log("TripConfirmationActivity", "onSubmitClicked: feedback=$feedback")
                        TrackingEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.BUTTON_CLICK).run {
                            putString(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "trip_confirmation_via_screen")
                            // The feedback's name is sent as the reason, and this event is added
                            // before the request goes out.
                            putString(com.cytadex.analytics.AnalyticsAttributeKey.REASON, feedback.name)
                            build()
                        }.let(activity.analyticsRecorder::addEvent)
                        TripConfirmationRequest(activity, payload, feedback).let {
                            // The request goes through the application's request manager, and the
                            // activity finishes right after send returns.
                            ApplicationUtils.fromContext(activity, CytadexApplication::class.java).requestManager.send(it, true)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}

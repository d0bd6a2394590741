package com.cytadex.feature.tripplan.model

import com.cytadex.feature.tripplan.StringResourceIds

/**
 * The quick choices of the time dialog, in the order the click handler branches on: leave now,
 * depart at, arrive by, last trip.
 */
enum class TripPlanTimeQuickAction(val textResId: Int, val analyticsConst: String) {
    NOW(StringResourceIds.time_picker_leave_now, "time_leave_now_clicked"),
    DEPART(StringResourceIds.time_picker_depart_at, "time_depart_at_clicked"),
    ARRIVE(StringResourceIds.time_picker_arrive_by, "time_arrive_by_clicked"),
    LAST(StringResourceIds.time_picker_last, "time_last_clicked"),
}

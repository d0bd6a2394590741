package com.cytadex.feature.tripplan.model

import com.cytadex.feature.tripplan.StringResourceIds

/**
 * The quick choices of the time dialog, in the order the click handler branches on: leave now,
 * depart at, arrive by, last trip. Each but NOW has a spoken hint (0: none).
 */
enum class TripPlanTimeQuickAction(val textResId: Int, val analyticsConst: String, val contentDescriptionResId: Int) {
    NOW(StringResourceIds.time_picker_leave_now, "time_leave_now_clicked", 0),
    DEPART(StringResourceIds.time_picker_depart_at, "time_depart_at_clicked", StringResourceIds.voice_over_tripplan_time_choose_departure_hint),
    ARRIVE(StringResourceIds.time_picker_arrive_by, "time_arrive_by_clicked", StringResourceIds.voice_over_tripplan_time_choose_arrival_hint),
    LAST(StringResourceIds.time_picker_last, "time_last_clicked", StringResourceIds.voice_over_tripplan_time_choose_last_hint),
}

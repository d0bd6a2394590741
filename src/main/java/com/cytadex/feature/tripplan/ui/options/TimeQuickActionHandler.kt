/*
 * Handles a tap on one time quick action. It logs a button click tagged with the action's
 * analytics constant, then either sends a TimeChanged event or records a depart or arrive type,
 * and finally hides the dialog. Its only outputs are calls to onTimeSelected and writes to the two
 * MutableState fields.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.runtime.MutableState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

class TimeQuickActionHandler(
    val analytics: AnalyticsEventListener,
    val quickAction: TripPlanTimeQuickAction,
    val onTimeSelected: (TripPlanUiEvent) -> Unit,
    val isDialogVisible: MutableState<Boolean>,
    val selectedType: MutableState<TripPlanTime.Type?>
) : () -> Unit {
    override fun invoke() {
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.put(AnalyticsAttributeKey.TYPE, quickAction.analyticsConst)
        val event = builder.build()
        analytics.onEvent(event)
        // Branches by enum position, so reordering TripPlanTimeQuickAction's constants changes
        // what each action does. An ordinal above 3 throws before the dialog is hidden.
        when (this.quickAction.ordinal) {
            0 -> {

                onTimeSelected(
                    TripPlanUiEvent.TimeChanged(
                        TripPlanTime.now()
                    )
                )
                selectedType.value = null
            }

            1 -> {
                // Only the type changes here; no time event is sent for depart or arrive.
                selectedType.value = TripPlanTime.Type.DEPART
            }

            2 -> {
                selectedType.value = TripPlanTime.Type.ARRIVE
            }

            // LAST carries no time of its own; the current moment stands in its place.
            3 -> {

                onTimeSelected(TripPlanUiEvent.TimeChanged(
                    TripPlanTime(
                        UtcTime.now(),
                        TripPlanTime.Type.LAST,
                        false
                    )
                ))
                selectedType.value = null
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Every branch that does not throw reaches this line, so each quick action closes the
        // dialog.
        isDialogVisible.value = false
    }
}

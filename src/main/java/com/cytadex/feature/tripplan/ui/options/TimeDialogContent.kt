package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import buttons.PrimaryButton
import dialogs.AlertDialogScope
import immutable.StableList
import layout.ContentPadding
import layout.fillMaxWidth

/**
 * Confirm button of the time dialog. It turns the picker and pager state into a time via
 * TripPlanTimeDialogAction.
 */
class TimeDialogContent(
    val analytics: AnalyticsEventListener,
    val onTimeSelected: Function1<Any?, Unit>,
    val tripPlanDays: StableList<*>,
    val timePickerState: TimePickerState,
    val pagerState: PagerState
) {
    @Composable
    operator fun invoke(
        dialog: AlertDialogScope,
        padding: ContentPadding
    ) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        // Keyed on all five inputs, so the handler is rebuilt only when one changes. Kind 0
        // selects the time-confirm path.
        val onConfirm = remember(analytics, onTimeSelected, tripPlanDays, timePickerState, pagerState) {
            TripPlanTimeDialogAction(analytics, onTimeSelected, tripPlanDays, timePickerState, pagerState, 0)
        }
        PrimaryButton(
            onConfirm,
            modifier,
            content = TripPlanOptionsLambdas2.metroSettingsContentLambda
        )
    }
}

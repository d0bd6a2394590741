/*
 * Renders the body of a trip plan alert dialog from four untyped fields whose meaning depends on
 * kind. Kind 0 shows the time picker and the day pager; any other kind shows a single dialog
 * button.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import buttons.ButtonStyle
import com.cytadex.core.design.component.picker.timePicker
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import dialogs.AlertDialogScope
import immutable.StableList
import kotlinx.coroutines.CoroutineScope
import layout.ContentPadding
import layout.padding

/**
 * Constructor values must match kind. For 0 they are picker state, coroutine scope, pager state
 * and day list; otherwise they are analytics listener, click handler, button style and taxi popup
 * config. A mismatch throws ClassCastException when composed.
 */
class TripPlanDialogSlot(
    val dialogState: Any,
    val scope: Any,
    val pagerState: Any,
    val tripPlanDays: Any,
    val kind: Int
) {

    // kind selects which dialog body this slot renders; the fields are read per kind
    @Composable
    operator fun invoke(dialog: AlertDialogScope, padding: ContentPadding) {
        when (kind) {
            0 -> {
                val timePickerState = dialogState as TimePickerState
                val scope = this.scope as CoroutineScope
                val pagerState = this.pagerState as PagerState
                // Only StableList<*> is checked, so the element types are not verified here.
                val tripPlanDays = this.tripPlanDays as StableList<*>
                timePicker(state = timePickerState)
                TripPlanTimePicker(scope, pagerState, tripPlanDays)
            }

            else -> {
                val analytics = dialogState as AnalyticsEventListener
                val onClick = scope as Function0<*>
                val buttonStyle = pagerState as ButtonStyle
                val taxiConfig = tripPlanDays as TaxiPopupConfig
                // Remembered on analytics and onClick, so the button keeps one action across
                // recompositions.
                val buttonAction = remember(analytics, onClick) {
                    androidx.compose.foundation.lazy.layout.i1_2(12, analytics, onClick)
                }
                val modifier = Modifier.padding(padding)
                dialog.DialogButton(
                    buttonAction,
                    modifier,
                    buttonStyle,
                    { TripPlanOptionsButtonLambda(taxiConfig, 1)() }
                )
            }
        }
    }

}

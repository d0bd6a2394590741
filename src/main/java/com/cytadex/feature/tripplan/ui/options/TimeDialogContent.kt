/*
 * Renders the time dialog's full-width Done button. Pressing it runs a kind-0
 * TripPlanTimeDialogAction, which logs the confirm and passes the picked time, or null, to
 * onTimeSelected.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.core.model.time.UtcTime
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TripPlanDay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferenceActionButton.TimeDialogContent(
    analytics: AnalyticsEventListener,
    onTimeSelected: (UtcTime?) -> Unit,
    tripPlanDays: List<TripPlanDay>,
    timePickerState: TimePickerState,
    pagerState: PagerState,
) {
    val modifier = Modifier.fillMaxWidth(1.0f)
    // Keyed on all five inputs, so a new day list, picker or pager gives a fresh action instead of
    // one that still holds the old references.
    val onConfirm = remember(analytics, onTimeSelected, tripPlanDays, timePickerState, pagerState) {
        TripPlanTimeDialogAction(analytics, onTimeSelected, tripPlanDays, timePickerState, pagerState, 0)
    }
    // The action returns Any?, so this lambda adapts it to a plain click handler.
    PreferenceButtonWithContent({ onConfirm() }, modifier) {
        Text(stringResource(R.string.done))
    }
}

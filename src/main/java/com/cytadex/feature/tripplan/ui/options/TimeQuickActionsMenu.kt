/*
 * Renders one dropdown item for each time quick action, showing its label text and, when the
 * action has one, an accessibility description. Each item's click runs a TimeQuickActionHandler.
 * The handler is built from the analytics listener, the selection callback and the two
 * MutableStates, whose owner is the caller.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * Dropdown menu content listing the time quick actions.
 */
@Composable
internal fun ColumnScope.TimeQuickActionsMenu(
    actions: ImmutableList<TripPlanTimeQuickAction>,
    analytics: AnalyticsEventListener,
    onTimeSelected: (TripPlanUiEvent) -> Unit,
    menuExpandedState: MutableState<Boolean>,
    pickerTypeState: MutableState<TripPlanTime.Type?>,
) {
    for (action in actions) {
        // The handler is remembered for each action so that recomposition reuses the same click
        // lambda. It is rebuilt only when analytics, the action, the callback or the menu-expanded
        // state object changes.
        val quickActionHandler = remember(analytics, action, onTimeSelected, menuExpandedState) {
            TimeQuickActionHandler(
                analytics = analytics,
                quickAction = action,
                onTimeSelected = onTimeSelected,
                isDialogVisible = menuExpandedState,
                selectedType = pickerTypeState,
            )
        }
        val contentDescriptionResId = action.contentDescriptionResId
        // A resource id of 0 means the action has no description, so stringResource is never asked
        // to resolve that id.
        val actionContentDescription = if (contentDescriptionResId != 0) {
            stringResource(id = contentDescriptionResId)
        } else {
            null
        }

        // Without a description the plain Modifier adds no semantics, and the item keeps whatever
        // semantics DropdownMenuItem and its label text give it.
        val contentModifier =
            if (actionContentDescription != null) {
                Modifier.semantics { contentDescription = actionContentDescription }
            } else {
                Modifier
            }

        DropdownMenuItem(
            text = { Text(text = stringResource(id = action.textResId)) },
            onClick = quickActionHandler,
            modifier = contentModifier,
        )
    }
}

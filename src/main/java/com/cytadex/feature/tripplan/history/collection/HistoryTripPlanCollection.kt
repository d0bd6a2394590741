/*
 * Shows recent trip plans as a titled list of rows. Each row has a history icon, the origin label
 * above the destination label, and a trailing menu with a remove entry. The screen collects the
 * view model's state with lifecycle awareness and passes it to the list, which draws nothing when
 * the history is empty. Row taps and remove choices go back to the caller as events that carry
 * only the item id, and the caller decides what to do with them.
 */
package com.cytadex.feature.tripplan.history.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.getLocationLabel
import androidx.compose.material3.HorizontalDivider
import resources.StringResources
import components.SectionHeader
import app.compose.widgets.SectionHost
import widgets.TrailingMoreOptionsDropdownMenu

@Composable
internal fun HistoryTripPlanCollectionScreen(
    viewModel: HistoryTripPlanCollectionViewModel,
    onUiEvent: (HistoryTripPlanCollectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below started, so the list only updates from state
    // while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    HistoryTripPlanCollectionList(uiState, onUiEvent, modifier)
}

@Composable
private fun HistoryTripPlanCollectionList(
    uiState: HistoryTripPlanCollectionUiState,
    onUiEvent: (HistoryTripPlanCollectionEvent) -> Unit,
    modifier: Modifier,
) {
    // Destructuring binds the first component of the data class, the history list; adding a
    // property ahead of it would change what this reads.
    val (historyTripPlans) = uiState

    // An empty history renders nothing at all, not even the section header.
    if (historyTripPlans.isNotEmpty()) {
        Column(modifier = modifier) {
            SectionHeader(
                title = {
                    Text(text = StringResources.stringResource(R.string.tripplan_last_trips_section_title))
                },
            )
            historyTripPlans.forEachIndexed { index, item ->
                HistoryTripPlanItem(historyTripPlan = item, onUiEvent = onUiEvent)

                // Dividers go only between rows: with three items, indices 0 and 1 each get one,
                // and index 2, the last, gets none.
                if (index < historyTripPlans.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun HistoryTripPlanItem(
    historyTripPlan: HistoryTripPlanItemUiState,
    onUiEvent: (HistoryTripPlanCollectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The spoken description joins the from and to phrases with no separator added here, so any
    // spacing has to come from the string resources.
    val sectionDescription = StringResources.stringResource(
        R.string.voice_over_tripplan_from,
        historyTripPlan.origin.getLocationLabel(),
    ) + StringResources.stringResource(
        R.string.voice_over_tripplan_to,
        historyTripPlan.destination.getLocationLabel(),
    )

    // The whole row is clickable and sends ItemClick with the item id, while the remove entry in
    // the trailing menu sends its own separate event.
    SectionHost.Section(
        modifier = modifier
            .clickable(onClick = { onUiEvent(HistoryTripPlanCollectionEvent.ItemClick(historyTripPlan.id)) })
            .semantics {
                // Screen readers get the combined from/to phrase for the row, and the icon's null
                // description adds nothing of its own.
                contentDescription = sectionDescription
            },
        title = {
            Icon(imageVector = Icons.Outlined.History, contentDescription = null)
        },
        metadata = {
            Text(text = historyTripPlan.origin.getLocationLabel())
        },
        content = {
            Text(text = historyTripPlan.destination.getLocationLabel())
        },
        trailingContent = {
            val expandedState = remember { mutableStateOf(false) }
            TrailingMoreOptionsDropdownMenu(expandedState) {
                // The menu closes before the remove event is sent, and each row remembers its own
                // expanded flag, so the row menus open independently.
                DropdownMenuItem(
                    text = {
                        Text(text = StringResources.stringResource(R.string.remove))
                    },
                    onClick = {
                        expandedState.value = false
                        onUiEvent(HistoryTripPlanCollectionEvent.ItemRemoveClick(historyTripPlan.id))
                    },
                )
            }
        },
    )
}

/*
 * Renders a list of itineraries from a view model state and reports expand and collapse clicks as
 * analytics events. The entry point collects the view model's uiState inside an analytics flow
 * scope and passes each state to the scaffold, which draws the top bar and picks the body for that
 * state. In the success case the list keeps one selected index in saveable state, and every row
 * gets a setter object built from its index and that shared state. A coroutine effect watches the
 * index and turns each change into events for the old and the new value.
 */
package com.cytadex.feature.tripplan.nogroup

import analytics.flow.AnalyticsEventComposables
import analytics.flow.AnalyticsFlowComposables
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.tags.Divider
import com.cytadex.app.R
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import components.NavigationBackButton
import kotlinx.coroutines.flow.runningFold
import states.ErrorState

/** Shows the content matching [state]: a loading indicator, the itinerary list or the error view. */
@Composable
fun ItinerariesNoGroupingContent(state: ItinerariesNoGroupingState, modifier: Modifier) {
    // Initializing and Error are matched as single values, while Success is matched by type
    // because it carries the data the list and title need.
    when (state) {
        // fillMaxWidth followed by wrapContentWidth centers the indicator horizontally, and the
        // top padding places it below the bar.
        ItinerariesNoGroupingState.Initializing -> CircularProgressIndicator(
            modifier.fillMaxWidth().wrapContentWidth().padding(top = 40.dp)
        )
        is ItinerariesNoGroupingState.Success -> ItinerariesNoGroupingSuccess(state, modifier)
        // Error carries no details, so the view shows only the generic title and message strings.
        ItinerariesNoGroupingState.Error -> ErrorState(
            modifier = modifier,
            title = { Text(stringResource(R.string.something_went_wrong_title)) },
            subtitle = { Text(stringResource(R.string.something_went_wrong_message)) },
        )
    }
}

/** Screen entry point; the view model and modifier are always resolved from the composition. */
@Composable
fun ItinerariesNoGroupingScreen(
    modifier: Modifier = Modifier,
    model: ItinerariesNoGroupingViewModel = viewModel(),
) {
    // Everything composed for this screen sits inside the content of the flow keyed
    // ITINERARY_NO_GROUP_ACTIVITY.
    AnalyticsFlowComposables.ActivityFlowContent(flowKey = AnalyticsFlowKey.ITINERARY_NO_GROUP_ACTIVITY) {
        // Collection pauses while the lifecycle is below STARTED, and each new uiState value
        // recomposes the scaffold.
        val state by model.uiState.collectAsStateWithLifecycle()
        ItinerariesNoGroupingScaffold(state, modifier)
    }
}

/** Scaffold hosting the top bar and the body for [state]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItinerariesNoGroupingScaffold(state: ItinerariesNoGroupingState, modifier: Modifier) {
    // The body gets the scaffold's padding values, so the content is laid out below the top bar
    // and not under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    // The shared origin and destination, where every itinerary has the same one.
                    if (state is ItinerariesNoGroupingState.Success) {
                        // listOfNotNull drops a missing end, so only origin A gives "A", both give
                        // "A - B" and neither gives an empty title.
                        Text(listOfNotNull(state.origin, state.destination).joinToString(" - "))
                    }
                },
                navigationIcon = { NavigationBackButton() },
            )
        },
    ) { paddingValues ->
        ItinerariesNoGroupingContent(state, Modifier.padding(paddingValues))
    }
}

/** Itinerary list with a saveable selected index, reported through the analytics listener. */
@Composable
internal fun ItinerariesNoGroupingSuccess(state: ItinerariesNoGroupingState.Success, modifier: Modifier) {
    // The index survives configuration changes and process recreation; null means that no row is
    // selected.
    val selectedIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    LazyColumn(modifier = modifier) {
        // No keys are given, so rows are identified by position, and a saved index points at
        // whatever itinerary sits at that position.
        itemsIndexed(state.itineraries) { index, itinerary ->
            val selected = selectedIndex.value == index
            // The setter gets the row's selected flag, its index and the shared state; how it
            // updates the selection is defined in that class.
            ItineraryNoGroupingItem(
                itinerary,
                selected,
                ItineraryNoGroupingSelectedIndexSetter(selected, index, selectedIndex),
                Modifier.fillMaxWidth(),
            )
            // A divider follows every row, including the last one.
            Divider()
        }
    }

    // The listener is read during composition because the coroutine cannot read a
    // CompositionLocal; since the effect is keyed on Unit, it keeps the listener it captured when
    // it started.
    val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
    // Pairs the previously expanded index with the new one, so each change reports a collapse and an expand.
    // Keyed on Unit, the effect starts once when this enters composition.
    LaunchedEffect(Unit) {
        // Trace: runningFold first emits (null, null), which reports nothing; selecting 2 gives
        // (null, 2), an expand of 2; selecting 5 gives (2, 5), a collapse of 2 and an expand of 5;
        // clearing gives (5, null), a collapse of 5. An index restored after recreation also
        // yields an expand event when the effect starts.
        snapshotFlow { selectedIndex.value }
            .runningFold(Pair<Int?, Int?>(null, null)) { previous, index -> Pair(previous.second, index) }
            .collect { (collapsedIndex, newExpandedIndex) ->
                if (collapsedIndex != null) {
                    // Both events use the BUTTON_CLICK key and differ only in the TYPE string and
                    // the reported index.
                    analyticsRecorder.onEvent(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .apply {
                                putString(AnalyticsAttributeKey.TYPE, "collapse_clicked")
                                putInt(AnalyticsAttributeKey.SELECTED_INDEX, collapsedIndex)
                            }
                            .build()
                    )
                }
                if (newExpandedIndex != null) {
                    analyticsRecorder.onEvent(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .apply {
                                putString(AnalyticsAttributeKey.TYPE, "expand_clicked")
                                putInt(AnalyticsAttributeKey.SELECTED_INDEX, newExpandedIndex)
                            }
                            .build()
                    )
                }
            }
    }
}

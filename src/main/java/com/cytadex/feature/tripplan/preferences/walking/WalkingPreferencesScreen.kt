/*
 * Compose UI for the walking preferences screen. WalkingPreferencesScreen collects the view
 * model's state and passes it to a scaffold, which draws a top bar and a column with an optional
 * slow-walking switch and an optional maximum walking time row. Preference changes are not stored
 * here: each one is sent as a WalkingPreferencesUiEvent through onUiEvent, so the values on screen
 * change only when the view model emits new state. The local state is whether the dialog is open
 * and the pager position. Tapping the max time row opens a dialog whose pager lists a no-limit
 * entry followed by the available minute values.
 */
package com.cytadex.feature.tripplan.preferences.walking

import analytics.flow.AnalyticsEventComposables
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesUiEvent.SetMaxWalkingMinutes
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesUiEvent.SetSlowWalking
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import app.theme.surfaceColor
import app.ui.compose3.onClickModifier
import app.ui.compose3.toggleableModifier
import components.NavigationBackButton
import components.SectionHeader
import kotlinx.collections.immutable.ImmutableList
import logging.Logger

@Composable
fun WalkingPreferencesScreen(
    viewModel: TripPlanWalkingPreferencesViewModel,
    onUiEvent: (WalkingPreferencesUiEvent) -> Unit,
) {
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state, and each new emission recomposes the scaffold.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Runs on every recomposition of this function, so it logs each state the screen receives.
    Logger.log("TripPlanWalkingPreferencesScreen", "uiState=$uiState")
    WalkingPreferencesScaffold(
        uiState = uiState,
        onUiEvent = onUiEvent
    )
}

@Composable
fun WalkingPreferencesScaffold(
    uiState: TripPlanWalkingPreferencesUiState,
    onUiEvent: (WalkingPreferencesUiEvent) -> Unit,
) {
    // The scaffold measures the top bar and passes the resulting inner padding to the content,
    // which keeps the column from drawing under the bar.
    Scaffold(
        topBar = { WalkingPreferencesTopBar(onUiEvent) },
        content = { innerPadding -> WalkingPreferencesContent(uiState, onUiEvent, innerPadding) }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalkingPreferencesTopBar(
    onUiEvent: (WalkingPreferencesUiEvent) -> Unit,
) {
    val themeColors = LocalCytadexColors.current
    // The top app bar colors are created once and cached on the theme colors
    val topAppBarColors = themeColors.topAppBarColors ?: TopAppBarDefaults.topAppBarColors(
        containerColor = themeColors.surfaceColor,
        navigationIconContentColor = themeColors.onSurfaceColor,
        titleContentColor = themeColors.onSurfaceColor,
        actionIconContentColor = themeColors.onSurfaceColor,
    ).also { themeColors.topAppBarColors = it }
    TopAppBar(
        title = { Text(stringResource(R.string.walk_options_title)) },
        navigationIcon = { NavigationBackButton() },
        colors = topAppBarColors,
    )
}

@Composable
fun WalkingPreferencesContent(
    uiState: TripPlanWalkingPreferencesUiState,
    onUiEvent: (WalkingPreferencesUiEvent) -> Unit,
    contentPadding: PaddingValues,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null value omits the whole section, header included, rather than showing a disabled
        // switch.
        uiState.isSlowWalkingOn?.let { isSlowWalkingOn ->
            SlowWalkingSwitchRow(isSlowWalkingOn,
                onClick = { onUiEvent(SetSlowWalking(!isSlowWalkingOn)) })
        }
        // A null state omits the section. The callback wraps whatever the dialog reports,
        // including null for no limit, in SetMaxWalkingMinutes.
        uiState.maxWalkingTime?.let { maxWalkingTime ->
            MaxWalkingTimeSection(
                maxWalkingTime = maxWalkingTime,
                onMaxWalkingMinutesChanged = { maxMinutes -> onUiEvent(SetMaxWalkingMinutes(maxMinutes)) }
            )
        }
    }
}

@Composable
private fun SlowWalkingSwitchRow(isSlowWalkingOn: Boolean, onClick: () -> Unit) {
    SectionHeader(title = { Text(stringResource(R.string.walk_options_walking_speed)) })
    // The whole row is the toggle target. The Switch has a null onCheckedChange, so it only
    // displays the state and every tap is handled once, through the row modifier.
    ListItem(
        modifier = toggleableModifier(isSlowWalkingOn, onCheckedChange = { onClick() }),
        headlineContent = { Text(stringResource(R.string.walk_options_slow_walking)) },
        supportingContent = { Text(stringResource(R.string.walk_options_slow_walking_description)) },
        trailingContent = { Switch(checked = isSlowWalkingOn, onCheckedChange = null) },
    )
}

@Composable
private fun MaxWalkingTimeSection(
    maxWalkingTime: MaxWalkingTimeUiState,
    onMaxWalkingMinutesChanged: (Int?) -> Unit,
) {
    val eventListener = AnalyticsEventComposables.listenerLocal.current
    SectionHeader(title = { Text(stringResource(R.string.walk_options_max_time_picker)) })
    // Kept with remember, so the dialog returns to closed whenever this section leaves
    // composition.
    val dialogVisibility = remember { mutableStateOf(false) }
    // A tap logs the button-click analytics event first and then opens the dialog.
    val modifier = onClickModifier(onClick = {
        eventListener.onEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .apply { put(AnalyticsAttributeKey.TYPE, "max_walking_time_clicked") }
                .build()
        )
        dialogVisibility.value = true
    })
    ListItem(
        modifier = modifier,
        headlineContent = { Text(stringResource(R.string.walk_options_max_walking_time)) },
        supportingContent = { Text(stringResource(R.string.walk_options_max_walking_time_description)) },
        trailingContent = maxWalkingTime.selectedMaxWalkingMinutes?.let { selectedMinutes ->
            @Composable { Text(stringResource(R.string.units_min, selectedMinutes)) }
        },
    )
    // The dialog is composed only while the flag is true. Its onDismiss clears the flag, which
    // removes the dialog.
    if (dialogVisibility.value) {
        MaxWalkingTimeDialog(
            onDismiss = { dialogVisibility.value = false },
            onMaxWalkingMinutesChanged = onMaxWalkingMinutesChanged,
            availableMaxWalkingMinutes = maxWalkingTime.availableMaxWalkingMinutes,
            selectedMaxWalkingMinutes = maxWalkingTime.selectedMaxWalkingMinutes,
        )
    }
}

@Composable
fun MaxWalkingTimeDialog(
    onDismiss: () -> Unit,
    onMaxWalkingMinutesChanged: (Int?) -> Unit,
    availableMaxWalkingMinutes: ImmutableList<Int>,
    selectedMaxWalkingMinutes: Int?,
) {
    val eventListener = AnalyticsEventComposables.listenerLocal.current
    // Index 0 is always null, meaning no limit, followed by the available values in their order.
    // For example, [10, 20, 30] becomes [null, 10, 20, 30].
    val maxWalkingMinutesOptions: List<Int?> = listOf<Int?>(null).plus(availableMaxWalkingMinutes)
    // Each string sits at the same index as its option, so a pager page number indexes both lists.
    val minutesStrings: List<String> = maxWalkingMinutesOptions
        .map { minutes ->
            when (minutes) {
                null -> stringResource(R.string.walk_options_no_limit) //null means no limit
                else -> stringResource(R.string.units_min, minutes)
            }
        }
    // indexOf returns 0 for null and -1 for a value not in the list, and takeIf turns both into 0.
    // For example, with [null, 10, 20, 30], selecting 20 starts on page 2, and selecting 25 starts
    // on the no-limit page.
    val indexToScrollTo =
        maxWalkingMinutesOptions.indexOf(selectedMaxWalkingMinutes)
            .takeIf { it > 0 } ?: 0

    // initialPage is read only when the pager state is first created. Later changes to the
    // selection do not move an open pager.
    val pagerState: PagerState = rememberPagerState(
        initialPage = indexToScrollTo,
        pageCount = { minutesStrings.size })

    val dialogTitle = stringResource(R.string.walk_options_max_time_picker)
    // A new event object is built on every recomposition. The remember below, keyed on its key and
    // attributes, hands the effect the same instance while those stay equal.
    val contentShownEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        .apply { put(AnalyticsAttributeKey.TYPE, "max_walking_time_dialog_content_shown") }
        .build()
    AnalyticsEventComposables.TrackAnalyticsEventEffect(
        remember(contentShownEvent.eventKey, contentShownEvent.attributes) {
            contentShownEvent
        })
    // Closing the dialog from outside, for example by tapping beyond it, only calls onDismiss and
    // reports no value.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { WalkingOptionsTitle(dialogTitle) },
        text = {
            WalkingPickerContent(
                stringsToDisplay = minutesStrings,
                pagerState = pagerState,
                dialogTitleForAccessibility = dialogTitle
            )
        },
        confirmButton = {
            WalkingOptionsPositiveButton(
                maxWalkingMinutesOptions = maxWalkingMinutesOptions,
                pagerState = pagerState,
                analyticsEventListener = eventListener,
                onMaxWalkingMinutesChanged = onMaxWalkingMinutesChanged,
                onDismiss = onDismiss
            )
        },
        dismissButton = {
            WalkingOptionsNegativeButton(
                analyticsEventListener = eventListener,
                onMaxWalkingMinutesChanged = onMaxWalkingMinutesChanged,
                onDismiss = onDismiss
            )
        }
    )
}

/*
 * Draws the accessibility settings screen in Jetpack Compose from an
 * AccessibilityPreferencesUiState and turns taps into AccessibilityUiEvent values.
 * AccessibilityPreferencesScreen collects the view model's state and builds an
 * AccessibilityEventHandler. It passes both through AccessibilityScreen to AccessibilityContent,
 * which splits the screen into a trip planning section and an accessibility services section. Each
 * row appears only when its nullable state field is set, and a section is skipped when both of its
 * fields are null. Toggle rows send the inverse of the value they were drawn with, so a switch
 * only moves once new state comes back down.
 */
package com.cytadex.feature.accessibility

import analytics.flow.AnalyticsEventComposables
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.data.accessibility.AccessibilityBridge
import components.SectionHeader
import androidx.compose.material3.ListItem
import androidx.compose.material3.HorizontalDivider
import logging.Logger
import app.ui.compose3.onClickModifier
import app.ui.compose3.toggleableModifier
import androidx.compose.ui.draw.paint
import app.theme.LocalCytadexColors

@Composable
fun AccessibilityContent(
    uiState: AccessibilityPreferencesUiState,
    onUiEvent: (AccessibilityUiEvent) -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier.padding(paddingValues)
    ) {
        val isTripPlanAccessibleRouteOn = uiState.isTripPlanAccessibleRouteOn
        val isHideFenteTixOn = uiState.isHideFenteTixOn
        val trainAssistanceState = uiState.trainAssistanceState
        val notifyDriverState = uiState.notifyDriverState
        // Only null hides a row: false still counts as present. For example,
        // isTripPlanAccessibleRouteOn = false with isHideFenteTixOn = null draws the section with
        // just the routes toggle.
        if (isTripPlanAccessibleRouteOn != null || isHideFenteTixOn != null) {
            TripPlanningSection(
                isTripPlanAccessibleRouteOn,
                isHideFenteTixOn,
                onUiEvent
            )
        }
        // The same rule applies here. A section header without any rows under it is never drawn.
        if (trainAssistanceState != null || notifyDriverState != null) {
            AccessibilityServicesSection(
                trainAssistanceState,
                notifyDriverState,
                onUiEvent
            )
        }
    }
}

@Composable
fun AccessibilityScreen(
    uiState: AccessibilityPreferencesUiState,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    Scaffold(
        topBar = { AccessibilityHeader() }
    ) { paddingValues ->
        AccessibilityContent(
            uiState = uiState,
            onUiEvent = onUiEvent,
            paddingValues = paddingValues
        )
    }
}

@Composable
internal fun AccessibilityPreferencesScreen(
    viewModel: AccessibilityPreferencesViewModel = viewModel()
) {
    val context = LocalContext.current
    val analyticsListener = AnalyticsEventComposables.listenerLocal.current
    // Collection follows the lifecycle, so updates pause while the screen is not started. Each new
    // value recomposes the screen.
    val stateValue = viewModel.uiState.collectAsStateWithLifecycle()
    // This runs on every composition of this function, so it logs each time the screen is
    // recomposed.
    Logger.log("AccessibilityPreferencesScreen", "uiState=${stateValue.value}")
    val uiState = stateValue.value
    // The handler is remembered with context, view model and analytics listener as keys. One
    // instance serves all events until one of those three changes, and its invoke becomes the
    // callback passed down to every row.
    val onUiEvent: (AccessibilityUiEvent) -> Unit =
        remember(context, viewModel, analyticsListener) {
            AccessibilityEventHandler(context, viewModel, analyticsListener)
        }::invoke
    AccessibilityScreen(
        uiState = uiState,
        onUiEvent = onUiEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessibilityHeader() {
    val themeColors = LocalCytadexColors.current
    // Not cached on the theme colors: their cached top bar colors are the surface ones that the
    // other screens' bars read.
    val topBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = themeColors.surfaceDark,
            navigationIconContentColor = themeColors.surfaceDarkEmphasisHigh,
            titleContentColor = themeColors.surfaceDarkEmphasisHigh,
            actionIconContentColor = themeColors.surfaceDarkEmphasisHigh
        )
    // Without a back dispatcher owner in composition, backDispatcher is null and the back button
    // does nothing.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.settings_accessibility_title)
            )
        },
        navigationIcon = {
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = topBarColors
    )
}

@Composable
fun AccessibilityServicesSection(
    trainAssistanceState: TrainAssistanceUiState?,
    notifyDriverState: NotifyDriverUiState?,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    // The header is drawn whenever this section is composed. AccessibilityContent composes it only
    // when at least one of the two states is non-null.
    SectionHeader(
        title = {
            Text(
                text = stringResource(id = R.string.settings_accessibility_services_section_title)
            )
        }
    )
    if (trainAssistanceState != null) {
        TrainAssistanceToggle(
            isOn = trainAssistanceState.isOn,
            onUiEvent = onUiEvent
        )
    }
    // A divider is only needed when there are two rows to separate.
    if (trainAssistanceState != null && notifyDriverState != null) {
        HorizontalDivider()
    }
    if (notifyDriverState != null) {
        // The notify-driver state is shown as a payment account row. Its text, icon and
        // clickability are chosen from the account status.
        PaymentAccountItem(
            status = notifyDriverState.status,
            accountId = notifyDriverState.accountId,
            onUiEvent = onUiEvent
        )
    }
}

@Composable
fun FentetixToggle(
    isOn: Boolean,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    // For example, a row drawn with isOn = false sends SetHideFenteTixEvent(true). The switch
    // stays off until uiState reports the new value.
    SettingsToggleRow(
        isOn = isOn,
        iconRes = R.drawable.ic_fentetix_24,
        titleRes = R.string.settings_accessibility_mm_title,
        subtitleRes = R.string.settings_accessibility_mm_subtitle,
        onClick = {
            onUiEvent(SetHideFenteTixEvent(!isOn))
        }
    )
}

@Composable
fun PaymentAccountItem(
    status: AccessibilityBridge.PaymentAccountStatus?,
    accountId: String,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    // A null status is treated like DISCONNECTED and INCOMPLETE, so the clickable join row is
    // shown. The Join event carries that status, which may be null, along with the account id.
    // CONNECTED and BLACKLIST rows have no click handler.
    when (status) {
        AccessibilityBridge.PaymentAccountStatus.CONNECTED -> {
            AccessibilityListItem(
                title = R.string.payment_my_account_services_connected
            )
        }

        AccessibilityBridge.PaymentAccountStatus.BLACKLIST -> {
            AccessibilityListItem(
                title = R.string.payment_my_account_services_blacklist_not_tappable,
                iconRes = R.drawable.img_alert_ring_16
            )
        }

        AccessibilityBridge.PaymentAccountStatus.DISCONNECTED,
        AccessibilityBridge.PaymentAccountStatus.INCOMPLETE,
        null -> {
            // The subtitle becomes the row's content description in AccessibilityListItem. The
            // captured status is sent as is, so a null status yields a click event with a null
            // status.
            AccessibilityListItem(
                onClick = { onUiEvent(PaymentAccountClickEvent(accountId, status)) },
                title = R.string.payment_my_account_services_join,
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                },
                subtitle = stringResource(R.string.voiceover_settings_accessibility_notify_driver_title)
            )
        }
    }
}

@Composable
fun AccessibilityListItem(
    onClick: (() -> Unit)? = null,
    title: Int,
    iconRes: Int? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    subtitle: String? = null
) {
    // The subtitle is read out in place of the row's visible text, but only on clickable rows.
    val baseModifier =
        if (subtitle != null) Modifier.semantics { contentDescription = subtitle } else Modifier
    // The content description is only attached together with the click handling
    val currentModifier =
        if (onClick != null) onClickModifier(onClick).then(baseModifier) else Modifier
    // Without iconRes the leading slot still holds an empty Box, so the headline lines up the same
    // way across rows.
    val iconModifier =
        if (iconRes != null) Modifier.paint(painterResource(id = iconRes)) else Modifier
    // The headline is always the notify-driver title. The title parameter is shown below it as
    // supporting text, so each status only changes the second line.
    ListItem(
        modifier = currentModifier,
        leadingContent = {
            Box(
                modifier = iconModifier
            )
        },
        headlineContent = {
            Text(
                text = stringResource(id = R.string.settings_accessibility_notify_driver_title)
            )
        },
        supportingContent = {
            Text(
                text = stringResource(id = title)
            )
        },
        trailingContent = trailingContent
    )
}

@Composable
fun TrainAssistanceToggle(
    isOn: Boolean,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    SettingsToggleRow(
        isOn = isOn,
        iconRes = R.drawable.ic_user_assistance_24,
        titleRes = R.string.settings_accessibility_train_assistance_title,
        subtitleRes = R.string.settings_accessibility_train_assistance_subtitle,
        onClick = {
            onUiEvent(SetTrainAssistanceEvent(!isOn))
        }
    )
}

/**
 * The whole row and the Switch both call the same `onClick`, so a tap on either sends one event.
 * Each caller's event carries the value the tap asks for, the opposite of the `isOn` the row was
 * drawn with.
 */
@Composable
fun SettingsToggleRow(
    isOn: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    onClick: () -> Unit
) {
    // The whole row is made toggleable with the current isOn. Every activation calls onClick
    // without a new value.
    val clickable = toggleableModifier(
        isOn,
        { onClick() }
    )
    // The row's state comes entirely from isOn. Neither the row nor the Switch keeps its own
    // checked state, so a redraw with the old value shows no change.
    ListItem(
        modifier = clickable,
        leadingContent = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
        },
        headlineContent = {
            Text(
                text = stringResource(id = titleRes)
            )
        },
        supportingContent = {
            Text(
                text = stringResource(id = subtitleRes)
            )
        },
        trailingContent = {
            Switch(
                checked = isOn,
                onCheckedChange = { onClick() }
            )
        }
    )
}

@Composable
fun RoutesAccessibilityToggle(
    isOn: Boolean,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    // For example, a row drawn with isOn = true sends SetTripPlanAccessibleRouteEvent(false).
    SettingsToggleRow(
        isOn = isOn,
        iconRes = R.drawable.ic_wheelchair_accessible_24,
        titleRes = R.string.settings_accessibility_routes_title,
        subtitleRes = R.string.settings_accessibility_routes_subtitle,
        onClick = {
            onUiEvent(SetTripPlanAccessibleRouteEvent(!isOn))
        }
    )
}

@Composable
fun TripPlanningSection(
    isTripPlanAccessibleRouteOn: Boolean?,
    isHideFenteTixOn: Boolean?,
    onUiEvent: (AccessibilityUiEvent) -> Unit
) {
    // The header is drawn whenever this section is composed. AccessibilityContent composes it only
    // when at least one toggle value is non-null.
    SectionHeader(
        title = {
            Text(
                text = stringResource(id = R.string.settings_accessibility_trip_planning_section_title)
            )
        }
    )
    if (isTripPlanAccessibleRouteOn != null) {
        RoutesAccessibilityToggle(
            isOn = isTripPlanAccessibleRouteOn,
            onUiEvent = onUiEvent
        )
    }
    // A divider is drawn only when both toggles are shown, so a single row never has a trailing
    // divider.
    if (isTripPlanAccessibleRouteOn != null && isHideFenteTixOn != null) {
        HorizontalDivider()
    }
    if (isHideFenteTixOn != null) {
        FentetixToggle(
            isOn = isHideFenteTixOn,
            onUiEvent = onUiEvent
        )
    }
}

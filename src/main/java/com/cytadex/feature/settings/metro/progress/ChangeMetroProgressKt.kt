/*
 * Drives the metro change popup. ChangeMetroProgressScreen collects the view model's state, logs
 * it and turns back presses into no-ops. Inside PopupFlowContent it tracks an analytics event and
 * hands the state to MetroChangeDialog. MetroChangeDialog maps each ChangeMetroProgressState to a
 * ConfirmDialog setup, which ProgressCardContent lays out as image, title, message, extra content
 * and two button slots. Confirming passes the target metro ID to MetroIdChangeHandler, which sends
 * an intent to the view model, while dismissing writes Finished(null) straight into
 * viewModel.mutableState. Finished draws nothing and instead logs in or refreshes the user through
 * the session handler.
 */
@file:JvmName("ChangeMetroProgressKt")

package com.cytadex.feature.settings.metro.progress

import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import analytics.flow.AnalyticsFlowComposables.PopupFlowContent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources5.DrawableIds
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import logging.Logger
import metro.R

/**
 * Fills the available space with a surface holding an optional title, message, content
 * and two optional actions.
 */
@Composable
internal fun ConfirmDialog(
    modifier: Modifier,
    title: String? = null,
    message: String? = null,
    content: (@Composable () -> Unit)? = null,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    secondaryLabel: String? = null,
    onSecondary: (() -> Unit)? = null,
) {
    // The arguments are passed by position, so their order must stay in step with the parameter
    // order of ProgressCardContent.
    Surface(modifier = modifier.fillMaxSize()) {
        ProgressCardContent(title, message, content, actionLabel, onAction, secondaryLabel, onSecondary)
    }
}

/**
 * Collects the metro change state of [viewModel] and shows it in the metro change popup
 * while a back handler is registered.
 */
@Composable
internal fun ChangeMetroProgressScreen(
    viewModel: ChangeMetroProgressViewModel = viewModel(),
) {
    // A null state returns before anything else is composed, so no log, back handler or popup
    // exists until the view model emits a state.
    val state = viewModel.state.collectAsStateWithLifecycle().value ?: return

    // This runs on every composition of the screen, not only when the state changes.
    Logger.log("ChangeMetroProgressScreen", "onUiState: $state")

    // The empty handler consumes back presses, so pressing back does nothing while this screen is
    // composed.
    BackHandler {}

    PopupFlowContent("popup_metro_change_type") {
        // Analytics event to report for the current state, if any; rebuilt only when the state
        // changes. Initializing, Confirmation and Finished log nothing.
        val event = remember(state) {
            when (state) {
                is ChangeMetroProgressState.InProgress ->
                    // fromMetroArea may be null, so the FROM_METRO attribute can be absent while
                    // TO_METRO is always set.
                    AnalyticsEvent.Builder(AnalyticsEventKey.START_METRO_SWITCH)
                        .putNullable(AnalyticsAttributeKey.FROM_METRO, state.fromMetroArea?.name)
                        .put(AnalyticsAttributeKey.TO_METRO, state.toMetroAreaId)
                        .build()
                is ChangeMetroProgressState.Completed ->
                    AnalyticsEvent.Builder(AnalyticsEventKey.CHANGE_METRO)
                        .putBoolean(AnalyticsAttributeKey.SUCCESS, true).build()
                is ChangeMetroProgressState.Failure ->
                    AnalyticsEvent.Builder(AnalyticsEventKey.CHANGE_METRO)
                        .putBoolean(AnalyticsAttributeKey.SUCCESS, false).build()
                else -> null
            }
        }
        // States that map to no event add no tracking effect to the composition.
        if (event != null) {
            TrackAnalyticsEventEffect(event)
        }
        // The Scaffold's padding is applied to the dialog through its modifier.
        Scaffold { padding ->
            MetroChangeDialog(
                modifier = Modifier.padding(padding),
                uiState = state,
                onConfirm = MetroIdChangeHandler(viewModel),
                // Staying sets Finished(null): the screen closes without a change.
                onDismiss = { viewModel.mutableState.value = ChangeMetroProgressState.Finished(null) },
            )
        }
    }
}

/**
 * Shows the dialog matching [uiState]; once the change is finished the user session is
 * restarted for the new metro.
 */
@Composable
internal fun MetroChangeDialog(
    modifier: Modifier = Modifier,
    uiState: ChangeMetroProgressState,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    when (uiState) {
        is ChangeMetroProgressState.Confirmation -> {
            // If toMetroArea or its name is null, actionLabel is null, so ProgressCardContent
            // shows no switch button. Likewise, a null fromMetroArea name hides the stay chip.
            ConfirmDialog(
                modifier = modifier,
                title = stringResource(R.string.change_metro_area_to),
                message = uiState.toMetroArea?.name,
                actionLabel = uiState.toMetroArea?.name?.let {
                    stringResource(R.string.change_metro_switch_button, it)
                },
                onAction = { onConfirm(uiState.toMetroAreaId.toString()) },
                secondaryLabel = uiState.fromMetroArea?.name?.let {
                    stringResource(R.string.change_metro_stay_button, it)
                },
                onSecondary = onDismiss,
            )
        }
        is ChangeMetroProgressState.InProgress -> {
            // No labels are passed, so both button slots stay empty and the user cannot act while
            // the change runs.
            ConfirmDialog(
                modifier = modifier,
                title = stringResource(R.string.changing_metro_wait_message),
                content = ChangeMetroProgressContent.inProgress,
            )
        }
        is ChangeMetroProgressState.Completed -> {
            // Completed has no title and no buttons. The welcome message is null when newMetroArea
            // or its name is null.
            ConfirmDialog(
                modifier = modifier,
                message = uiState.newMetroArea?.name?.let {
                    stringResource(R.string.welcome_to_metro_message, it)
                },
                content = ChangeMetroProgressContent.completed,
            )
        }
        is ChangeMetroProgressState.Failure -> {
            // Failure offers no retry action. The only button is the stay chip, whose onDismiss
            // sets Finished(null) and so ends in a user refresh.
            ConfirmDialog(
                modifier = modifier,
                title = uiState.toMetroArea?.name?.let {
                    stringResource(R.string.failed_to_change_metro, it)
                },
                content = ChangeMetroProgressContent.failed,
                secondaryLabel = uiState.fromMetroArea?.name?.let {
                    stringResource(R.string.change_metro_stay_button, it)
                },
                onSecondary = onDismiss,
            )
        }
        is ChangeMetroProgressState.Finished -> {
            val newMetroId = uiState.newMetroId
            Logger.log(
                "ChangeMetroProgressScreen",
                "Application restart due to metro change: newMetroId=$newMetroId",
            )
            // Both context and activity are read during composition and captured by the effect
            // below.
            val context = LocalContext.current
            val activity = LocalActivity.current
            // The session handler is taken from the UserProvider entry point looked up for this context.
            val sessionHandler =
                EntryPoints.get(context.applicationContext, UserProvider::class.java).sessionHandler
            // The effect is keyed on uiState, so login or refresh restarts only when the state
            // value changes, not on every recomposition.
            LaunchedEffect(uiState) {
                // Finished(null), written by onDismiss, refreshes the current user. A non-null ID
                // logs the user in with it and the current activity, which LocalActivity can give
                // as null.
                if (newMetroId != null) {
                    sessionHandler.loginUser(context, newMetroId, activity)
                } else {
                    sessionHandler.refreshUser(context)
                }
            }
        }
        is ChangeMetroProgressState.Initializing -> {
        }
    }
}

/**
 * Lays out a full-height column with the centering and spacing used by every dialog state. It
 * takes the same seven values that ConfirmDialog forwards.
 */
@Composable
private fun ProgressCardContent(
    title: String?,
    message: String?,
    extraContent: (@Composable () -> Unit)?,
    buttonText: String?,
    onButtonClick: (() -> Unit)?,
    secondaryButtonText: String?,
    onSecondaryClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 1f spacer here and the 3f spacer below share the remaining height 1:3. For example,
        // 400 dp left over gives 100 dp above the image and 300 dp between the extra content and
        // the buttons.
        Spacer(Modifier.weight(1f))
        Image(painterResource(DrawableIds.img_change_metro), contentDescription = null)
        val horizontalPadding = 16.dp
        // A null title is drawn as an empty Text rather than left out, so the message below keeps
        // its position.
        Text(
            text = title ?: "",
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The message uses the larger headlineSmall style, while the title above uses bodyLarge.
        Text(
            text = message ?: "",
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        // The 16 dp value from horizontalPadding is reused here as the vertical gap above the
        // content box.
        Spacer(Modifier.height(horizontalPadding))

        // Box for the optional extra content. The box keeps at least 64 units on each side even
        // when extraContent is null, so the layout below it does not move.
        Box(Modifier.wrapContentWidth().sizeIn(minWidth = 64.dp, minHeight = 64.dp)) {
            extraContent?.invoke()
        }
        // This spacer pushes the button boxes toward the bottom of the column.
        Spacer(Modifier.weight(3f))

        // Both button boxes keep the minimum button height even when their text is null, so
        // the card does not shift.
        Box(Modifier.heightIn(min = ButtonDefaults.MinHeight), contentAlignment = Alignment.Center) {
            // A null buttonText leaves the box empty. onButtonClick is then never used.
            if (buttonText != null) {
                OutlinedButton(
                    onClick = { onButtonClick?.invoke() },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
                ) {
                    Text(buttonText)
                }
            }
        }
        Spacer(Modifier.height(18.dp))

        // Box for the secondary button
        Box(Modifier.heightIn(min = ButtonDefaults.MinHeight), contentAlignment = Alignment.Center) {
            // A null secondaryButtonText leaves this box empty and onSecondaryClick unused.
            if (secondaryButtonText != null) {
                // The secondary action is an AssistChip rather than an OutlinedButton. Both span
                // the full width less 22 dp on each side.
                AssistChip(
                    onClick = { onSecondaryClick?.invoke() },
                    label = { Text(secondaryButtonText) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
                )
            }
        }
        // The trailing 18 dp spacer keeps the chip off the bottom edge of the surface.
        Spacer(Modifier.height(18.dp))
    }
}

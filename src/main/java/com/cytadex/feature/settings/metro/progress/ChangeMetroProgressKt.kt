package com.cytadex.feature.settings.metro.progress

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.contextmenu.internal.c0_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.data.user.UserEntryPoint
import logging.Logger
import metro.R
import popup.PopupFlowContent

/**
 * Fills the available space with a surface holding an optional title, message, content
 * and two optional actions.
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier,
    title: String? = null,
    message: String? = null,
    content: (@Composable () -> Unit)? = null,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    secondaryLabel: String? = null,
    onSecondary: (() -> Unit)? = null,
) {
    Surface(modifier = modifier.fillMaxSize()) {
        ProgressCardContent(title, message, content, actionLabel, onAction, secondaryLabel, onSecondary)
    }
}

/**
 * Collects the metro change state of [viewModel] and shows it in the metro change popup
 * while a back handler is registered.
 */
@Composable
fun ChangeMetroProgressScreen(
    viewModel: ChangeMetroProgressViewModel = viewModel(),
) {
    // A null state returns before logging and before the back handler is registered, so nothing is
    // shown.
    val state = viewModel.state.collectAsStateWithLifecycle().value ?: return

    Logger.log("ChangeMetroProgressScreen", "onUiState: $state")

    // The empty callback takes back presses and does nothing with them, so back cannot close the
    // popup while it is shown.
    BackHandler {}

    PopupFlowContent(
        "popup_metro_change_type",
        content = c0_2(5, state, viewModel),
    )
}

/**
 * Shows the dialog matching [uiState]; once the change is finished the user session is
 * restarted for the new metro.
 */
@Composable
fun MetroChangeDialog(
    modifier: Modifier = Modifier,
    uiState: ChangeMetroProgressState,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Initializing matches the empty branch and shows nothing.
    when (uiState) {
        is ChangeMetroProgressState.Confirmation -> {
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
            ConfirmDialog(
                modifier = modifier,
                title = stringResource(R.string.changing_metro_wait_message),
                content = ChangeMetroProgressContent.inProgress,
            )
        }
        is ChangeMetroProgressState.Completed -> {
            // No actions are given, so the completed dialog offers no button.
            ConfirmDialog(
                modifier = modifier,
                message = uiState.newMetroArea?.name?.let {
                    stringResource(R.string.welcome_to_metro_message, it)
                },
                content = ChangeMetroProgressContent.completed,
            )
        }
        is ChangeMetroProgressState.Failure -> {
            // Failure offers only the stay action; there is no retry of the switch.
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
            val context = LocalContext.current
            val activity = LocalActivity.current
            // The session handler is taken from the UserEntryPoint looked up for this context.
            val sessionHandler = (com.google.android.gms.internal.mlkit_common.a_2.e(
                context,
                UserEntryPoint::class.java,
                "get(...)",
            ) as UserEntryPoint).getSessionHandler()
            // Given a new metro ID, the user is logged in to it; without one, the current user is
            // only refreshed.
            if (newMetroId != null) {
                sessionHandler.loginUser(context, newMetroId, activity)
            } else {
                sessionHandler.refreshUser(context)
            }
        }
        is ChangeMetroProgressState.Initializing -> {
        }
    }
}
